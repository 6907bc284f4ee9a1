// Stand-in for AppLovin's ad service: loads always answer "no fill".
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public final class AppLovinAdService {
    /** AppLovin's error code for "no fill". */
    private static final int NO_FILL = 204;

    /**
     * Never loads; AppLovin's service fetches an ad.
     */
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.failedToReceiveAd(NO_FILL));
    }
}
