/*
 * Reads and writes single values in the app's default shared preferences, fetching that file from
 * the context on every call. A read never fails on a missing key: it falls back to "", 0 or false,
 * so a caller cannot tell an unset key from a stored default. Every write goes through apply(),
 * which changes the in-memory values at once and persists them in the background. putList keeps a
 * string list as a Gson JSON array under a string key.
 */
package data.local.prefs.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Values the ad code keeps between runs, in the app's default preferences file.
 */
public final class Preferences {
    private Preferences() {
    }

    public static class Store {
        private static SharedPreferences preferences(Context context) {
            return PreferenceManager.getDefaultSharedPreferences(context);
        }

        /** Never null: an unset key gives "". */
        public static String getString(Context context, String key) {
            return preferences(context).getString(key, "");
        }

        public static int getInt(Context context, String key) {
            return preferences(context).getInt(key, 0);
        }

        public static boolean getBoolean(Context context, String key) {
            return preferences(context).getBoolean(key, false);
        }

        public static void putString(Context context, String key, String value) {
            preferences(context).edit().putString(key, value).apply();
        }

        public static void putInt(Context context, String key, int value) {
            preferences(context).edit().putInt(key, value).apply();
        }

        public static void putBoolean(Context context, String key, boolean value) {
            preferences(context).edit().putBoolean(key, value).apply();
        }

        /** Stores the list as JSON, which CommonUtils.fromJson reads back. */
        public static void putList(Context context, String key, ArrayList<String> list) {
            // An empty list is stored as "[]", not "", so a reader that treats "" as unset still
            // parses it as an empty list.
            preferences(context).edit().putString(key, new Gson().toJson(list)).apply();
        }
    }
}
