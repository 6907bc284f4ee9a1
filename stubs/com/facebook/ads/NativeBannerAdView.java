// Stand-in for Facebook Audience Network's native banner renderer: it renders an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeBannerAdView {
    /**
     * Ignores the ad, type and attributes; Audience Network's renderer uses all three.
     */
    public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) {
        return new FrameLayout(context);
    }

    public enum Type {
        HEIGHT_100
    }
}
