// Stand-in for Facebook Audience Network's native ad base: loads always answer "no fill".
package com.facebook.ads;

import android.content.Context;

public abstract class NativeAdBase implements Ad {
    protected NativeAdBase(Context context, String placementId) {
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    /**
     * Always posts no fill; Audience Network fetches an ad.
     */
    public void loadAd(LoadConfig config) {
        config.answerNoFill(this);
    }

    public void destroy() {
    }
}
