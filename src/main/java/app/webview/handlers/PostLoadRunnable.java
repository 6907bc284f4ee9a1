/*
 * Runnable that asks the page state's adConfig to refresh each time it runs.
 */
package app.webview.handlers;

public final class PostLoadRunnable implements Runnable {
    public final PageState browserState;

    @Override
    public final void run() {
        browserState.adConfig.refresh();
    }

    public PostLoadRunnable(PageState browserState) {
        this.browserState = browserState;
    }
}
