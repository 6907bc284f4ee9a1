// Stand-in for Facebook Audience Network's banner view: an empty view whose loads always answer "no fill".
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    /**
     * Always posts a no-fill error; Audience Network's banner fetches an ad.
     */
    public void loadAd(LoadConfig config) {
        config.answerNoFill(this);
    }

    public void destroy() {
    }
}
