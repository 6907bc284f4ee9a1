package ads.callbacks;

import io.reactivex.functions.Action;
import protect.strings.decoder.StringDecoder;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import kotlin.jvm.internal.Intrinsics;

import web.browser.network.MainActivity;
import web.browser.network.browser.activity.ThemableBrowserActivity;

/**
 * Sets cookie acceptance for the main activity.
 */
public final class CookieSetupTask implements Action {
    public final MainActivity activity;

    public CookieSetupTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int i = MainActivity.stateFlag;
        ThemableBrowserActivity mainActivity = this.activity;
        Intrinsics.checkNotNull(mainActivity, StringDecoder.decode(-18031851243346L));
        CookieManager instance = CookieManager.getInstance();
        // Below API 21 a CookieSyncManager is created first; newer levels skip it.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(mainActivity);
        }
        // Always follows the regular cookies preference, with no incognito branch.
        instance.setAcceptCookie(mainActivity.getUserPreferences().getCookiesEnabled());
    }
}
