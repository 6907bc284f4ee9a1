// Stand-in for Pump's log helper: writes to the Android log.
package com.huxq17.download.utils;

import android.util.Log;

public final class LogUtil {
    public static void e(String message) {
        Log.e("Pump", message);
    }
}
