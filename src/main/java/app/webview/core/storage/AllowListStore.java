/*
 * Writes string values under their keys into a private preferences file with apply, which saves in
 * the background; a later put for the same key overwrites the value.
 */
package app.webview.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values the page client keeps for later, in their own preferences file.
 */
public final class AllowListStore {
    private final SharedPreferences preferences;

    public AllowListStore(Context context) {
        preferences = context.getSharedPreferences("page_store", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
