// Stand-in for Facebook Audience Network's interstitial: never loaded.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * Fixed false; Audience Network's turns true once an ad has loaded.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public void destroy() {
    }
}
