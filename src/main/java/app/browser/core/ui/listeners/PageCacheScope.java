/*
 * Dialog button listener that runs the stored Kotlin callback on any button press, ignoring both
 * the dialog and which button was pressed.
 */
package app.browser.core.ui.listeners;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import protect.strings.decoder.StringDecoder;

public final class PageCacheScope implements DialogInterface.OnClickListener {
    public final Function0 callback;

    public PageCacheScope(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Throws before invoking if no callback was supplied.
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(-235498930341714L));
        callback.invoke();
    }
}
