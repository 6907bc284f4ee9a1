package app.webview.handlers;

import java.util.concurrent.Callable;

/**
 * Defers getDir to whoever runs this Callable. Mode 0 is private, and getDir creates the directory
 * when absent.
 */
public final class DirectoryFetcher implements Callable {
    public final CookieRequest contextHolder;
    public final String directoryName;

    @Override
    public final Object call() {
        CookieRequest contextHolder = this.contextHolder;
        String directoryName = this.directoryName;

        return contextHolder.context.getDir(directoryName, 0);
    }

    public DirectoryFetcher(CookieRequest contextHolder, String directoryName) {
        this.contextHolder = contextHolder;
        this.directoryName = directoryName;
    }
}
