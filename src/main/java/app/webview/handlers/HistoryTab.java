/*
 * Loads the history entries on the activity's database scheduler, turns each into a link on the
 * main scheduler, and shows them as the tab's page under history_title.
 */
package app.webview.handlers;

import android.text.TextUtils;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.util.ArrayList;
import java.util.List;

import app.browser.core.suggestions.HistoryEntry;
import web.browser.network.browser.activity.BrowserActivity;

/**
 * The history page: a link for each visited page, most recent first.
 */
public class HistoryTab extends TabInitializer {
    @Override
    public void initialize(CookieRequest tab) {
        BrowserActivity activity = tab.activity;
        // The page appears only when the query emits, so the tab keeps its previous content until
        // then.
        activity.historyModel().loadEntries()
                .subscribeOn(activity.databaseScheduler())
                .observeOn(activity.getMainScheduler())
                .subscribe(entries -> {
                    List<String> rows = new ArrayList<>();
                    for (HistoryEntry entry : entries) {
                        // Both URL and title are escaped: the URL because it sits inside a quoted
                        // href attribute, the title because it is link text.
                        rows.add("<a href=\"" + TextUtils.htmlEncode(entry.getUrl()) + "\">"
                                + TextUtils.htmlEncode(entry.getTitle()) + "</a>");
                    }
                    // On error the stack trace is printed and show is never called.
                    show(tab, activity.getString(R.string.history_title), rows);
                }, Throwable::printStackTrace);
    }
}
