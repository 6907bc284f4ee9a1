/*
 * Cancel listener for an SSL error dialog: when the dialog is cancelled, the pending load is
 * cancelled through the captured SslErrorHandler.
 */
package app.webview.handlers;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;
import kotlin.jvm.internal.Intrinsics;
import protect.strings.decoder.StringDecoder;

public final class SslCancelListener implements DialogInterface.OnCancelListener {

    public final SslErrorHandler sslErrorHandler;

    @Override
    public final void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(sslErrorHandler, StringDecoder.decode(-494536997898066L));
        // Cancelling the handler stops the load rather than proceeding past the certificate error.
        sslErrorHandler.cancel();
    }

    public SslCancelListener(SslErrorHandler sslErrorHandler) {
        this.sslErrorHandler = sslErrorHandler;
    }
}
