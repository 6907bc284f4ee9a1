/*
 * Static holder; baseUrl is read when the class is first used, so AppGlobals.current must be set
 * before that, and proxyListLoaded starts false.
 */
package app.browser.core.ads;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import ads.callbacks.AppGlobals;

/**
 * Process-wide values of the browser's ad code.
 */
public final class AppConfig {
    /** Base of the remote ad-config URLs, from the string resource base_url; it ends in "/". */
    public static String baseUrl = AppGlobals.current.getString(R.string.base_url);
    /** Set once the stored proxy list has been handed to the proxy check. */
    public static boolean proxyListLoaded;

    private AppConfig() {
    }
}
