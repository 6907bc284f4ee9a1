package app.browser.menu2;

import app.webview.handlers.CookieRequest;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import runtime.jvm.internal.PageInfo;

import protect.strings.decoder.StringDecoder;

public final class SecondaryActionListener implements View.OnClickListener {
    public final PageInfo owner;

    public SecondaryActionListener(PageInfo owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PageInfo owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, StringDecoder.decode(-41851739866962L));
        CookieRequest cookieRequest = (CookieRequest) owner.value;
        if (cookieRequest != null) {
            cookieRequest.performSecondaryAction();
        }
    }
}
