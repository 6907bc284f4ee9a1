package app.browser.core.notification;

import app.browser.core.ui.TabManager;
import app.browser.data.Entry;

/**
 * The browser UI controller (BrowserActivity) as the menu, dialogs and bookmarks drawer reach it.
 */
public interface NotificationHelper {
    /** The tab model. */
    TabManager getTabManager();

    /** Opens a new tab on the homepage. */
    void newTab();

    /** Bookmarks or history changed: pages built from them are built again. */
    void notifyChanged();

    /** Opens the bookmark in the current tab. */
    void openBookmark(Entry.EntryKey entry);
}
