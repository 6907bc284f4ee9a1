/*
 * Thin wrapper over android.util.Log: log writes at info level, d at debug, and e at error with
 * the throwable's stack trace.
 */
package app.browser.core.logging;

import android.util.Log;

/**
 * The application's logger; it writes to the Android log.
 */
public final class AllowListStore {
    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    public void d(String tag, String message) {
        Log.d(tag, message);
    }

    public void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
