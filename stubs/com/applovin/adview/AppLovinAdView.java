// Stand-in for AppLovin's banner/MREC view: an empty view whose loads go to the SDK's ad service, which always
// answers "no fill".
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends FrameLayout {
    private final AppLovinAdSize size;
    private AppLovinAdLoadListener loadListener;

    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
        this.size = size;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        loadListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
    }

    /**
     * The real view loads and shows an ad itself; this stub asks the ad service only when a
     * listener is set.
     */
    public void loadNextAd() {
        if (loadListener != null) {
            AppLovinSdk.getInstance(getContext()).getAdService().loadNextAd(size, loadListener);
        }
    }

    public void destroy() {
    }
}
