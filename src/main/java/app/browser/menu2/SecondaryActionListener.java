/*
 * Click listener that runs the secondary action of the request object currently held in a shared
 * Kotlin reference holder. The holder is read again on each tap, and when it is empty the tap does
 * nothing.
 */
package app.browser.menu2;

import app.webview.handlers.CookieRequest;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import protect.strings.decoder.StringDecoder;

public final class SecondaryActionListener implements View.OnClickListener {
    public final Ref.ObjectRef tabHolder;

    public SecondaryActionListener(Ref.ObjectRef tabHolder) {
        this.tabHolder = tabHolder;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(tabHolder, StringDecoder.decode(-41851739866962L));
        CookieRequest cookieRequest = (CookieRequest) tabHolder.element;
        if (cookieRequest != null) {
            cookieRequest.performSecondaryAction();
        }
    }
}
