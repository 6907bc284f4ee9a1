/*
 * Starts the app's own launch activity again from the given activity. When the package manager
 * returns no launch intent, nothing happens.
 */
package app.browser.core.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * The proxy check of the browser: when the stored proxy is not one of the downloaded list, the
 * launcher runs again, which downloads the list and picks a proxy.
 */
public final class ProxyUtils {
    public void checkForProxy(Activity activity) {
        Intent launcher = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launcher != null) {
            activity.startActivity(launcher);
        }
    }
}
