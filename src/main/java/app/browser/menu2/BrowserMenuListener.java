/*
 * Click listener that passes every tap on its view to the browser activity's menu handler, after a
 * Kotlin null check on the stored activity reference.
 */
package app.browser.menu2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import protect.strings.decoder.StringDecoder;

import web.browser.network.browser.activity.BrowserActivity;

public final class BrowserMenuListener implements View.OnClickListener {
    public final BrowserActivity activity;

    public BrowserMenuListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(-42856762214226L));
        activity.handleMenuAction();
    }
}
