/*
 * Creates a tab's WebView with JavaScript on and wires its page client, chrome client and download
 * listener to this object. The clients report URL, progress, title and icon through the
 * on-methods. These store the values and forward them to the activity only while this tab is the
 * current one, while title changes always refresh the drawer. A tab shows either a web page or a
 * browser-built page held in page: loadUrl clears page, and reload rebuilds page when it is set.
 */
package app.webview.handlers;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import app.download.filter.DownloadStartListener;
import web.browser.network.browser.activity.BrowserActivity;
import web.browser.network.view.SmartScrambleChromeClient;

/**
 * A browser tab: its WebView and what the page reported (URL, title, progress, favicon).
 */
public class CookieRequest {
    public final BrowserActivity activity;
    public final Context context;
    public final WebView webView;
    public final SmartScrambleChromeClient chromeClient;
    public final IconHolder iconHolder = new IconHolder();
    /** The page built by the browser that this tab shows, or null for a web page. */
    public TabInitializer page;
    private String url = "";
    private String title = "";
    /**
     * Starts at 100, meaning nothing is loading until the first page starts.
     */
    private int progress = 100;

    /** The tab's favicon. */
    public static final class IconHolder {
        public Bitmap bitmap;
    }

    public CookieRequest(BrowserActivity activity) {
        this.activity = activity;
        this.context = activity;
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links that open a new window reach the chrome client, which offers them as a new tab.
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setWebViewClient(new PageState(this));
        chromeClient = new SmartScrambleChromeClient(this);
        webView.setWebChromeClient(chromeClient);
        webView.setDownloadListener(new DownloadStartListener(activity));
    }

    /**
     * Compares by identity with the tab manager's current tab, so a background tab's updates are
     * stored but never reach the toolbar.
     */
    private boolean isCurrent() {
        return activity.tabManager.cookieRequest == this;
    }

    // Page callbacks of the page clients

    public void onUrlChanged(String newUrl, boolean isLoading) {
        url = newUrl;
        // Only 0 or 100 is set here; onProgress fills in the values between.
        progress = isLoading ? 0 : 100;
        if (isCurrent()) {
            activity.updateUrl(newUrl, isLoading);
        }
    }

    public void onPageLoaded(WebView view, String loadedUrl) {
        // Marks loading finished, with progress 100, before the title is read.
        onUrlChanged(loadedUrl, false);
        // A null title keeps the previous one, so an untitled page is recorded under the last
        // title seen, or "" for a fresh tab.
        if (view.getTitle() != null) {
            title = view.getTitle();
        }
        // History is updated for every finished load, whether or not this tab is current.
        activity.updateHistory(title, loadedUrl);
    }

    public void onProgress(int newProgress) {
        progress = newProgress;
        if (isCurrent()) {
            activity.updateProgress(newProgress);
        }
    }

    public void onTitle(String newTitle) {
        title = newTitle;
        activity.tabsDrawer.refresh();
    }

    public void onIcon(Bitmap icon) {
        iconHolder.bitmap = icon;
        if (isCurrent()) {
            activity.updateToolbarColor(icon);
        }
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getProgress() {
        return progress;
    }

    public void loadUrl(String newUrl) {
        // Clearing page first makes reload go to the WebView instead of rebuilding a browser page.
        page = null;
        url = newUrl;
        webView.loadUrl(newUrl);
    }

    /** Shows a page the browser builds (history, downloads). */
    public void loadPage(TabInitializer newPage) {
        page = newPage;
        // initialize loads the page's HTML into this tab's WebView; url is not changed here.
        newPage.initialize(this);
    }

    public void reload() {
        // A browser-built page is rebuilt from current data rather than reloaded by the WebView,
        // so it shows up-to-date rows.
        if (page != null) {
            page.initialize(this);
        } else {
            webView.reload();
        }
    }

    public void stopLoading() {
        webView.stopLoading();
    }

    /** Back to the page with the typed URL: the keyboard goes and the page gets the focus. */
    public void loadCurrent() {
        webView.requestFocus();
    }

    public void performPrimaryAction() {
        // Back and forward do nothing at the ends of the WebView's history.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    public void performSecondaryAction() {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    /** Expires every cookie the page's URL sends. */
    public void clearCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        // getCookie returns null when the URL has no cookies, hence the early return.
        String cookies = cookieManager.getCookie(url);
        if (cookies == null) {
            return;
        }
        for (String cookie : cookies.split(";")) {
            // A header such as "a=1; b=2" splits into "a=1" and " b=2". Each name before "=" is
            // trimmed, so "b=; Max-Age=0" is set and the cookie expires at once. Only cookies sent
            // to this URL are touched.
            cookieManager.setCookie(url, cookie.split("=")[0].trim() + "=; Max-Age=0");
        }
    }

    /** Takes the WebView off the screen. */
    public void removeView(WebView view) {
        // A view with no parent is left alone; otherwise its parent is cast to ViewGroup to detach
        // it.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
