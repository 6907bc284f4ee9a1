/*
 * Subclasses gather their rows and call show, which escapes only the title and wraps each row in a
 * paragraph, so rows must already be safe HTML. The page is loaded as data with a null base URL,
 * replacing whatever the tab's WebView showed.
 */
package app.webview.handlers;

import android.text.TextUtils;

import java.util.List;

/**
 * A page the browser builds itself and shows in a tab (history, downloads).
 */
public abstract class TabInitializer {
    public abstract void initialize(CookieRequest tab);

    /** A plain HTML page: the title and one line per row, escaped. */
    protected static void show(CookieRequest tab, String title, List<String> rows) {
        StringBuilder html = new StringBuilder("<html><body><h3>").append(TextUtils.htmlEncode(title)).append("</h3>");
        for (String row : rows) {
            html.append("<p>").append(row).append("</p>");
        }
        // The finished HTML is passed as a UTF-8 text/html document with no history URL.
        tab.webView.loadDataWithBaseURL(null, html.append("</body></html>").toString(), "text/html", "UTF-8", null);
    }
}
