/*
 * Handles a dialog click by saving the given URL and title as a new entry through the activity's
 * entry DAO. The write runs asynchronously, and the saved result goes to EntrySavedAction.
 */
package app.browser.listeners;

import android.content.DialogInterface;

import web.browser.network.browser.activity.BrowserActivity;

import app.browser.data.Entry.EntryKey;
import app.browser.data.Entry.EntryPage;
import ads.callbacks.core.data.dao.EntryDao;
import io.reactivex.internal.functions.Functions;
import kotlin.jvm.internal.Intrinsics;
import protect.strings.decoder.StringDecoder;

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
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(-235425915897682L));
        EntryDao entryDao = activity.entryDao;
        // entryDao is a late-initialized field, so a click before it is assigned throws instead of
        // saving.
        if (entryDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-203101992027986L));
            throw null;
        }
        // The insert runs on the database scheduler and its result arrives on the main scheduler,
        // so EntrySavedAction may update views. Errors go to Functions.ON_ERROR_MISSING.
        entryDao.addEntry(new EntryKey(url, title, 0, EntryPage.Default.INSTANCE))
                .subscribeOn(activity.databaseScheduler())
                .observeOn(activity.getMainScheduler())
                .subscribe(new EntrySavedAction(activity), Functions.ON_ERROR_MISSING);
    }
}
