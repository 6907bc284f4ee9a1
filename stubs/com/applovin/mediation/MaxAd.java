// Stand-in for AppLovin MAX's ad type; the stand-in SDK never serves one.
package com.applovin.mediation;

/**
 * Unlike MAX's MaxAd, this declares no getters.
 */
public interface MaxAd {
}
