/*
 * Runnable that sets the drawer layout to LOCK_MODE_UNLOCKED, as DrawerLockRunnable does, but for
 * the side given by getDrawerEdgeGravity rather than getDrawerGravity.
 */
package app.browser.core.ui.listeners;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;

import protect.strings.decoder.StringDecoder;
import web.browser.network.R;
import web.browser.network.browser.activity.BrowserActivity;

public final class DrawerUnlockRunnable implements Runnable {
    public final BrowserActivity activity;

    public DrawerUnlockRunnable(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BrowserActivity browserActivity = this.activity;
        Intrinsics.checkNotNullParameter(browserActivity, StringDecoder.decode(-221033480488786L));
        DrawerLayout drawerLayout = (DrawerLayout) browserActivity.findCachedViewById(R.id.drawer_layout);
        // Only the drawer at the edge gravity changes; a drawer on the other side keeps its
        // current lock mode.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, browserActivity.getDrawerEdgeGravity());
    }
}
