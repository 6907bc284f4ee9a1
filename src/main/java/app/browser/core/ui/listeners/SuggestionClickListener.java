/*
 * Item click handler for the search suggestions dropdown. It reads the clicked SuggestionEntry
 * from the activity's suggestionAdapter and picks a query string by the entry's type. It then
 * writes the query into the search field, submits it through the activity, hides the soft keyboard
 * and asks the current tab's cookieRequest to loadCurrent. An entry of any other type stops the
 * chain before any state changes.
 */
package app.browser.core.ui.listeners;

import app.browser.core.search.SuggestionAdapter;
import app.browser.core.suggestions.BookmarkEntry;
import app.browser.data.Entry;
import app.browser.core.suggestions.HistoryEntry;
import app.browser.core.suggestions.SuggestionEntry;
import app.browser.core.ui.TabManager;
import app.webview.handlers.CookieRequest;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import kotlin.jvm.internal.Intrinsics;

import protect.strings.decoder.StringDecoder;
import web.browser.network.browser.activity.BrowserActivity;

public final class SuggestionClickListener implements AdapterView.OnItemClickListener {
    public final BrowserActivity activity;
    public final AutoCompleteTextView searchView;

    public SuggestionClickListener(BrowserActivity activity, AutoCompleteTextView searchView) {
        this.activity = activity;
        this.searchView = searchView;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        BrowserActivity browserActivity = this.activity;
        Intrinsics.checkNotNullParameter(browserActivity, StringDecoder.decode(-235868297529170L));
        Intrinsics.checkNotNullParameter(searchView, StringDecoder.decode(-236920564516690L));
        SuggestionAdapter suggestionAdapter = browserActivity.suggestionAdapter;
        Object item = suggestionAdapter != null ? suggestionAdapter.getItem(position) : null;
        // A missing adapter or null item throws here instead of being skipped. The cast below also
        // throws if the adapter holds something other than a SuggestionEntry.
        Intrinsics.checkNotNull(item, StringDecoder.decode(-236886204778322L));
        SuggestionEntry suggestionEntry = (SuggestionEntry) item;
        // The server's phrases (BookmarkEntry) submit their title; bookmarks (EntryKey) and history
        // items submit their URL; any other type yields null.
        String query = suggestionEntry instanceof BookmarkEntry
                ? suggestionEntry.getTitle()
                : suggestionEntry instanceof HistoryEntry || suggestionEntry instanceof Entry.EntryKey ? suggestionEntry.getUrl() : null;
        if (query == null) {
            return;
        }
        searchView.setText(query);
        browserActivity.submitQuery(query);
        // The search field's window token is used, so the field must still be attached to a window
        // for the keyboard to close.
        browserActivity.getInputMethodManager().hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        TabManager tabManager = browserActivity.tabManager;
        // A missing tab manager or request skips only the final load; by then the query has
        // already been submitted.
        if (tabManager != null) {
            CookieRequest cookieRequest = tabManager.cookieRequest;
            if (cookieRequest == null) {
                return;
            }
            cookieRequest.loadCurrent();
        }
    }
}
