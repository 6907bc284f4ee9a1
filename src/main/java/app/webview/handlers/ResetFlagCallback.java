/*
 * Clears the presenter's flag when an evaluation result arrives; the result is cast to String but
 * not otherwise read.
 */
package app.webview.handlers;

import android.webkit.ValueCallback;

import protect.strings.decoder.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ResetFlagCallback implements ValueCallback {
    public final PageState presenter;

    public ResetFlagCallback(PageState presenter) {
        this.presenter = presenter;
    }

    public final void onReceiveValue(Object result) {
        // A result that is not a String makes this cast throw before the flag is cleared.
        String value = (String) result;
        Intrinsics.checkNotNullParameter(presenter, StringDecoder.decode(-494567062669138L));
        presenter.flag = false;
    }
}
