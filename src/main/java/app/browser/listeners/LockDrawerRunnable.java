/*
 * Locks the activity's drawer closed, so the user cannot open it by gesture. Code can still open
 * it.
 */
package app.browser.listeners;


import androidx.drawerlayout.widget.DrawerLayout;

import web.browser.network.R;
import web.browser.network.browser.activity.BrowserActivity;

import kotlin.jvm.internal.Intrinsics;
import protect.strings.decoder.StringDecoder;

public final class LockDrawerRunnable implements Runnable {
    public final BrowserActivity activity;

    public LockDrawerRunnable(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(-222085747476306L));
        DrawerLayout drawerLayout = (DrawerLayout) activity.findCachedViewById(R.id.drawer_layout);
        // The lock applies only to the drawer view the activity returns, not to any other drawer
        // in the layout.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, activity.getDrawerView());
    }
}
