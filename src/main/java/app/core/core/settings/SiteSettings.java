/*
 * Stores each remembered answer in a private preferences file, keyed by the page URL, as the enum
 * constant's name, and reads it back with valueOf.
 */
package app.core.core.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The answers to a page's certificate error that the user asked to remember, by page URL.
 */
public final class SiteSettings {
    /** PRIMARY: load the page anyway; SECONDARY: stop loading it. */
    public enum Source { PRIMARY, SECONDARY }

    private final SharedPreferences preferences;

    public SiteSettings(Context context) {
        preferences = context.getSharedPreferences("site_settings", Context.MODE_PRIVATE);
    }

    public void setValue(String url, Source source) {
        // apply saves in the background; a second answer for the same URL replaces the first.
        preferences.edit().putString(url, source.name()).apply();
    }

    /** The remembered answer for the URL, or null. */
    public Source getValue(String url) {
        String name = preferences.getString(url, null);
        // valueOf throws IllegalArgumentException if the stored name matches no constant.
        return name == null ? null : Source.valueOf(name);
    }
}
