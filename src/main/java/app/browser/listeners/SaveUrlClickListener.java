package app.browser.listeners;

import android.content.DialogInterface;
import android.view.ViewGroup;

import web.browser.network.browser.activity.BrowserActivity;

import app.browser.core.database.model.EntryKey;
import app.browser.core.database.model.EntryPage;
import ads.callbacks.core.data.dao.EntryDao;
import lib.async.internal.callbacks.Callbacks;
import runtime.jvm.internal.Checks;
import lib.strings.internal.StringDecoder;

/**
 * Dialog button handler that stores the captured url and title as a new entry on the default page.
 */
public final class SaveUrlClickListener implements DialogInterface.OnClickListener {
    public final BrowserActivity activity;

    public final String url;

    public final String title;

    public SaveUrlClickListener(BrowserActivity activity, String url, String title) {
        this.activity = activity;
        this.url = url;
        this.title = title;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final BrowserActivity activity = this.activity;
        final String url = this.url;
        final String title = this.title;
        ViewGroup.LayoutParams defaultLayoutParams = BrowserActivity.DEFAULT_LAYOUT_PARAMS;
        Checks.checkNotNullParameter(activity, StringDecoder.decode(-235425915897682L));
        EntryDao entryDao = activity.entryDao;
        // entryDao is set after construction. Reaching this point before it is set throws instead
        // of carrying on with null.
        if (entryDao == null) {
            Checks.throwUninitializedPropertyAccessException(StringDecoder.decode(-203101992027986L));
            throw null;
        }
        // The insert runs on the database scheduler and its result arrives on the main scheduler,
        // so EntrySavedAction may update views. Errors go to Callbacks.ON_ERROR.
        entryDao.addEntry(new EntryKey(title, url, 0, EntryPage.Default.INSTANCE))
                .subscribeOn(activity.getDatabaseScheduler())
                .observeOn(activity.getMainScheduler())
                .subscribe(new EntrySavedAction(activity), Callbacks.ON_ERROR);
    }
}
