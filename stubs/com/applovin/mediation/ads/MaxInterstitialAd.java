// Stand-in for AppLovin MAX's interstitial: never ready.
package com.applovin.mediation.ads;

import android.app.Activity;

public final class MaxInterstitialAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    /**
     * Fixed false; MAX's turns true once an ad has loaded.
     */
    public boolean isReady() {
        return false;
    }

    public void destroy() {
    }
}
