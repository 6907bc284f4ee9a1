/*
 * Keeps a fixed reference to one Activity for the controller built around it.
 */
package app.browser.core;

import android.app.Activity;

/**
 * Holds the activity a UI controller belongs to.
 */
public class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
