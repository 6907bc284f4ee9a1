/*
 * Applies the user's cookie preference to the app-wide WebView CookieManager when run as an RxJava
 * Action.
 */
package ads.callbacks;

import io.reactivex.functions.Action;
import protect.strings.decoder.StringDecoder;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import kotlin.jvm.internal.Intrinsics;

import web.browser.network.MainActivity;

public final class CookieSetupTask implements Action {
    public final MainActivity activity;

    public CookieSetupTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNull(activity, StringDecoder.decode(-18031851243346L));
        CookieManager cookieManager = CookieManager.getInstance();
        // Below Lollipop the legacy CookieSyncManager must be created before cookies sync; later
        // versions sync through CookieManager itself.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(activity);
        }
        cookieManager.setAcceptCookie(activity.userPreferences().getCookiesEnabled());
    }
}
