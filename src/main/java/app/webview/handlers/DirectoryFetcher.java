package app.webview.handlers;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Defers getDir to whoever runs this Callable. The mode is private, and getDir creates the directory
 * when absent.
 */
public final class DirectoryFetcher implements Callable {
    public final CookieRequest tab;
    public final String directoryName;

    @Override
    public final Object call() {
        return tab.context.getDir(directoryName, Context.MODE_PRIVATE);
    }

    public DirectoryFetcher(CookieRequest tab, String directoryName) {
        this.tab = tab;
        this.directoryName = directoryName;
    }
}
