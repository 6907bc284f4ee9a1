/*
 * Shared, stateless AppLovin initialization listener; its callback ignores the configuration, so
 * initialization triggers no further work.
 */
package ads.callbacks;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class PageCacheScope implements AppLovinSdk.SdkInitializationListener {
    public static final PageCacheScope instance = new PageCacheScope();

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
    }
}
