// Stand-in for AppLovin's ad type; the stand-in SDK never serves one.
package com.applovin.sdk;

public interface AppLovinAd {
}
