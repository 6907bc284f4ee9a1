/*
 * Handles a dialog click by sending the browser task to the background and then ending the process
 * with exit status -1.
 */
package app.browser.listeners;

import android.content.DialogInterface;

import web.browser.network.browser.activity.BrowserActivity;

import kotlin.jvm.internal.Intrinsics;
import protect.strings.decoder.StringDecoder;

public final class ExitAppClickListener implements DialogInterface.OnClickListener {
    public final BrowserActivity activity;

    public ExitAppClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(-221896768915282L));
        // Passing true lets the task move back even when this activity is not the task's root.
        activity.moveTaskToBack(true);
        System.exit(-1);
        // System.exit does not return normally, so this throw is not reached in practice.
        throw new RuntimeException(StringDecoder.decode(-221866704144210L));
    }
}
