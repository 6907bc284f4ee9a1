// Stand-in for Facebook Audience Network's native ad renderer: it renders an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView {
    /**
     * An empty frame; Audience Network renders the ad's assets.
     */
    public static View render(Context context, NativeAd ad) {
        return new FrameLayout(context);
    }
}
