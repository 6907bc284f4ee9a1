// Stand-in for AppLovin's ad sizes.
package com.applovin.sdk;

/**
 * These sizes carry no dimensions, unlike AppLovin's.
 */
public final class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize();
    public static final AppLovinAdSize MREC = new AppLovinAdSize();
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();

    private AppLovinAdSize() {
    }
}
