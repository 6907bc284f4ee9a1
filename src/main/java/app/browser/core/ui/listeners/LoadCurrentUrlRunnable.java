/*
 * Runnable that asks the tab manager for the URL of its current cookieRequest and hands that URL
 * to the activity's loadUrl.
 */
package app.browser.core.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import protect.strings.decoder.StringDecoder;
import web.browser.network.browser.activity.BrowserActivity;

public final class LoadCurrentUrlRunnable implements Runnable {
    public final BrowserActivity activity;

    public LoadCurrentUrlRunnable(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BrowserActivity browserActivity = this.activity;
        Intrinsics.checkNotNullParameter(browserActivity, StringDecoder.decode(-220032753108818L));
        // The current request is read when the runnable runs, not when it is built, so a tab
        // switched in the meantime is the one reloaded.
        browserActivity.loadUrl(browserActivity.getTabManager()
                .getCurrentUrl(browserActivity.getTabManager().cookieRequest));
    }
}
