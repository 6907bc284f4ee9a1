/*
 * Click handler for the search bar's action button. While the search field has focus it replaces
 * the field's text with a fixed string; otherwise it acts on the current tab's cookieRequest.
 */
package app.browser.core.ui.listeners;

import app.webview.handlers.CookieRequest;

import android.view.View;
import android.widget.AutoCompleteTextView;

import kotlin.jvm.internal.Intrinsics;

import protect.strings.decoder.StringDecoder;
import web.browser.network.browser.activity.BrowserActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final BrowserActivity activity;

    public SearchClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BrowserActivity browserActivity = this.activity;
        Intrinsics.checkNotNullParameter(browserActivity, StringDecoder.decode(-221931128653650L));
        AutoCompleteTextView searchView = browserActivity.searchView;
        // A null search view counts as unfocused, so the click falls through to the page actions.
        boolean isFocused = searchView != null && searchView.hasFocus();
        if (isFocused) {
            // Returning here means a click while typing never reloads or stops the page.
            searchView.setText(StringDecoder.decode(-221901063882578L));
            return;
        }
        CookieRequest cookieRequest = browserActivity.getTabManager().cookieRequest;
        if (cookieRequest == null) {
            // With no active request there is no page to act on, so the click does nothing.
            return;
        }
        // A page still loading is stopped, a finished one is reloaded.
        if (cookieRequest.getProgress() >= 100) {
            cookieRequest.reload();
        } else {
            cookieRequest.stopLoading();
        }
    }
}
