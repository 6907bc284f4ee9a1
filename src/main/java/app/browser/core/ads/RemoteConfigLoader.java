/*
 * Bridges a Downloader to the Callback: load reports loading, and the downloaded text is parsed
 * and copied key by key into Preferences.Store. Then onSuccess or onFailure follows
 * onLoading(false).
 */
package app.browser.core.ads;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

import ads.mediation.Downloader;
import data.local.prefs.store.Preferences;

/**
 * Downloads the remote ad config, a JSON object, and stores each of its top-level values in the
 * preference store under its own key: strings, numbers as ints, booleans, and arrays as lists of
 * strings. The callback hears onSuccess after that, or onFailure when the download or the JSON
 * fails.
 */
public class RemoteConfigLoader implements Downloader.DownloadListener {

    /**
     * Calls come in this order: onLoading(true) at load, then onLoading(false), then onSuccess or
     * onFailure.
     */
    public interface Callback {
        void onFailure();

        void onSuccess();

        void onLoading(boolean loading);
    }

    private final Activity activity;
    private final String url;
    private final Callback callback;

    public RemoteConfigLoader(Activity activity, String url, Callback callback) {
        this.activity = activity;
        this.url = url;
        this.callback = callback;
    }

    /** Starts the download. The callers pass null; nothing else is sent with the request. */
    public void load(Object extra) {
        callback.onLoading(true);
        new Downloader(activity, url, this).start();
    }

    @Override
    public void onDownloaded(String jsonString) {
        callback.onLoading(false);
        try {
            // A null download becomes an empty string, which JSONObject rejects, so it ends in
            // onFailure.
            store(new JSONObject(jsonString == null ? "" : jsonString));
        } catch (JSONException e) {
            callback.onFailure();
            return;
        }
        callback.onSuccess();
    }

    /**
     * Boolean is tested before Number, and a number is cut to int, so 2.7 is stored as 2. Nested
     * objects and JSON null match no branch and are skipped, and arrays go through getString
     * element by element.
     */
    private void store(JSONObject config) throws JSONException {
        for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = config.get(key);
            if (value instanceof String) {
                Preferences.Store.putString(activity, key, (String) value);
            } else if (value instanceof Boolean) {
                Preferences.Store.putBoolean(activity, key, (Boolean) value);
            } else if (value instanceof Number) {
                Preferences.Store.putInt(activity, key, ((Number) value).intValue());
            } else if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
                Preferences.Store.putList(activity, key, list);
            }
        }
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onDownloadFailed(String message) {
        callback.onLoading(false);
        callback.onFailure();
    }
}
