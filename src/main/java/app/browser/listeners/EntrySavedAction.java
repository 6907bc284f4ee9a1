/*
 * Receives the result of a bookmark insert. true calls the activity's notifyChanged, and false
 * shows the bookmark-exists toast for a short time.
 */
package app.browser.listeners;

import android.widget.Toast;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import io.reactivex.functions.Consumer;
import web.browser.network.browser.activity.BrowserActivity;

/**
 * After the add-bookmark dialog's insert: the bookmarks are shown again, or a toast says that the
 * page was bookmarked before.
 */
public final class EntrySavedAction implements Consumer<Boolean> {
    public final BrowserActivity activity;

    public EntrySavedAction(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean added) {
        if (added) {
            activity.notifyChanged();
        } else {
            Toast.makeText(activity, R.string.bookmark_exists, Toast.LENGTH_SHORT).show();
        }
    }
}
