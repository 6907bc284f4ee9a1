// Stand-in for AppLovin's interstitial dialog: it has no ad, so show does nothing.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public final class AppLovinInterstitialAdDialog {
    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
    }

    public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
    }

    /**
     * Shows nothing here; AppLovin's dialog shows the given ad.
     */
    public void showAndRender(AppLovinAd ad) {
    }
}
