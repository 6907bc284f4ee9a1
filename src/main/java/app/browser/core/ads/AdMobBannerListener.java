/*
 * Feeds AdMob load results into AdHost's listener; every call to the listener is skipped while it
 * is null.
 */
package app.browser.core.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.mediation.AdHost;

/**
 * The AdMob banner, type 0 of the browser's chain: a loaded banner is to be shown, a failed one
 * hands on to type 1.
 */
public class AdMobBannerListener extends AdListener {
    public final AdHost host;

    public AdMobBannerListener(AdHost host) {
        this.host = host;
    }

    @Override
    public void onAdLoaded() {
        if (host.listener != null) host.listener.onShowAd(0);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The failed view is destroyed and the field cleared before type 1 starts, so the next
        // step does not find the failed view in host.adMobView.
        if (host.adMobView != null) {
            host.adMobView.destroy();
            host.adMobView = null;
        }
        if (host.listener != null) host.listener.onLoadAd(1);
    }
}
