/*
 * Inherits the store's static reads and writes and adds one read: an unset
 * incognitoFollowsCookieSetting key gives false, like any missing boolean.
 */
package storage.prefs.shared.local.util;

import android.content.Context;

import data.local.prefs.store.Preferences;

/**
 * The preference store, with one more stored switch: whether incognito tabs follow the regular
 * cookie setting.
 */
public final class AdPreferences extends Preferences.Store {
    private AdPreferences() {
    }

    public static boolean isEnabled(Context context) {
        return getBoolean(context, "incognitoFollowsCookieSetting");
    }
}
