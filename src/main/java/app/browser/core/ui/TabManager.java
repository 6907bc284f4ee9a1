/*
 * Keeps the tab list and the current tab for BrowserActivity. Every opening goes through addTab,
 * which either switches to the new tab or only refreshes the tabs drawer. switchTo is the one
 * place that sets cookieRequest to a tab and tells the activity about it.
 */
package app.browser.core.ui;

import java.util.ArrayList;
import java.util.List;

import app.webview.handlers.CookieRequest;
import app.webview.handlers.TabInitializer;
import web.browser.network.browser.activity.BrowserActivity;

/**
 * The open tabs and the current one.
 */
public class TabManager {
    public final BrowserActivity activity;
    public final List<CookieRequest> tabs = new ArrayList<>();
    /** The current tab; null while no tab is open. */
    public CookieRequest cookieRequest;

    public TabManager(BrowserActivity activity) {
        this.activity = activity;
    }

    /** Opens a tab on the URL; show makes it the current tab (the first tab always is). */
    public CookieRequest newTab(String url, boolean show) {
        // The tab is added, and possibly made current, before its URL starts loading.
        CookieRequest tab = addTab(show);
        tab.loadUrl(url);
        return tab;
    }

    /** Opens a tab on a page the browser builds (history, downloads). */
    public void openTab(TabInitializer page, boolean show) {
        addTab(show).loadPage(page);
    }

    private CookieRequest addTab(boolean show) {
        CookieRequest tab = new CookieRequest(activity);
        tabs.add(tab);
        if (show || cookieRequest == null) {
            switchTo(tabs.size() - 1);
        } else {
            activity.tabsDrawer.refresh();
        }
        return tab;
    }

    /**
     * position must be a valid index; tabs.get throws otherwise.
     */
    public void switchTo(int position) {
        cookieRequest = tabs.get(position);
        activity.setCurrentPage(cookieRequest);
        // A progress below 100 tells updateUrl the page is still loading.
        activity.updateUrl(cookieRequest.getUrl(), cookieRequest.getProgress() < 100);
        activity.onTabSwitched(position);
    }

    /** Closes the tab; when it was the current one, its neighbour becomes current. */
    public void closeTab(int position) {
        CookieRequest tab = tabs.remove(position);
        tab.webView.destroy();
        // Closing a background tab only refreshes the drawer; the current tab is untouched.
        if (tab != cookieRequest) {
            activity.tabsDrawer.refresh();
        } else if (tabs.isEmpty()) {
            cookieRequest = null;
            activity.setCurrentPage(null);
        } else {
            // The tab that slid into the closed slot becomes current, or else the new last one:
            // closing index 2 of 3 switches to index 1, and closing index 0 switches to the old
            // second tab.
            switchTo(Math.min(position, tabs.size() - 1));
        }
    }

    /** Closes every tab, with no tab switch on the way. */
    public void closeAll() {
        for (CookieRequest tab : tabs) {
            tab.webView.destroy();
        }
        tabs.clear();
        cookieRequest = null;
        activity.setCurrentPage(null);
    }

    public int size() {
        return tabs.size();
    }

    public int indexOf(CookieRequest tab) {
        return tabs.indexOf(tab);
    }

    /** The tab's URL, or the homepage without a tab. */
    public String getCurrentUrl(CookieRequest tab) {
        // A null tab falls back to the homepage setting from userPreferences.
        return tab != null ? tab.getUrl() : activity.userPreferences().homepage();
    }
}
