/*
 * On load, the host listener empties the container and the view that MAX delivers is added. On
 * failure, the host's native loader is destroyed and dropped before the chain moves to network 2.
 */
package browser.core.core.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import ads.mediation.AdHost;

/**
 * The launcher's MAX native ad, network 1: the loaded view replaces the container's content; a
 * failure goes on to network 2.
 */
public class MaxNativeListener extends MaxNativeAdListener {
    public final AdHost host;

    public MaxNativeListener(AdHost host) {
        this.host = host;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // Without a listener the new view is added on top of whatever the container already holds.
        if (host.listener != null) host.listener.onResetContainer();
        if (host.container.get() != null) host.container.get().addView(nativeAdView);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        // The null check lets a failure arrive after the loader has already been dropped.
        if (host.maxNativeLoader != null) {
            host.maxNativeLoader.destroy();
            host.maxNativeLoader = null;
        }
        if (host.listener != null) host.listener.onLoadAd(2);
    }
}
