package app.browser.core.ui.listeners;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import web.browser.network.browser.activity.BrowserActivity;

/**
 * Keeps the activity for the bottom navigation callback; the constructor does nothing else.
 */
public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final BrowserActivity activity;

    public BottomNavListener(BrowserActivity activity) {
        this.activity = activity;
    }

    /** No bottom bar has items yet, so no item is taken as selected. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }
}
