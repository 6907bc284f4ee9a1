/*
 * Runnable that asks the activity's ad host to show an interstitial, passing the activity itself
 * as the host; posting it delays the ad until the runnable is run.
 */
package app.browser.core.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import protect.strings.decoder.StringDecoder;
import web.browser.network.browser.activity.BrowserActivity;

public final class InterstitialRunnable implements Runnable {
    public final BrowserActivity activity;

    public InterstitialRunnable(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BrowserActivity browserActivity = this.activity;
        Intrinsics.checkNotNullParameter(browserActivity, StringDecoder.decode(-220002688337746L));
        browserActivity.getAdHost().showInterstitial(browserActivity);
    }
}
