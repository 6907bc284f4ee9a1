/*
 * Runnable that clears the activity's current page by passing null to setCurrentPage, so the
 * clearing can be posted and run later.
 */
package app.browser.core.ui.listeners;

import kotlin.jvm.internal.Intrinsics;

import protect.strings.decoder.StringDecoder;
import web.browser.network.browser.activity.BrowserActivity;

public final class ClearPageRunnable implements Runnable {
    public final BrowserActivity activity;

    public ClearPageRunnable(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BrowserActivity browserActivity = this.activity;
        // Throws if the activity is null, before any page state is touched.
        Intrinsics.checkNotNullParameter(browserActivity, StringDecoder.decode(-235945606940498L));
        browserActivity.setCurrentPage(null);
    }
}
