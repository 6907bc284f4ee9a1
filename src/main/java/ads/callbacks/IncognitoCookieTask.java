/*
 * Sets cookie acceptance when the incognito activity runs this RxJava Action. If
 * AdPreferences.isEnabled reports true for AppGlobals.current, the regular cookie preference is
 * used; otherwise the separate incognito preference is.
 */
package ads.callbacks;

import io.reactivex.functions.Action;
import protect.strings.decoder.StringDecoder;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import kotlin.jvm.internal.Intrinsics;

import storage.prefs.shared.local.util.AdPreferences;

import web.browser.network.IncognitoActivity;

public final class IncognitoCookieTask implements Action {
    public final IncognitoActivity activity;

    public IncognitoCookieTask(IncognitoActivity incognitoActivity) {
        this.activity = incognitoActivity;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNull(activity, StringDecoder.decode(-23087027750738L));
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(activity);
        }
        // CookieManager.getInstance returns one shared instance, so the value set here applies to
        // every WebView in the process.
        if (AdPreferences.isEnabled(AppGlobals.current)) {
            cookieManager.setAcceptCookie(activity.userPreferences().getCookiesEnabled());
        } else {
            cookieManager.setAcceptCookie(activity.userPreferences().getIncognitoCookiesEnabled());
        }
    }
}
