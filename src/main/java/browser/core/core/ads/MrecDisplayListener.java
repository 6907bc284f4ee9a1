/*
 * Both AppLovin display callbacks are empty and the constructor drops its argument, so an instance
 * holds no state and changes nothing.
 */
package browser.core.core.ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

import ads.mediation.AdHost;

/**
 * The MREC's display and hide events need nothing done. The host is not kept.
 */
public class MrecDisplayListener implements AppLovinAdDisplayListener {
    public MrecDisplayListener(AdHost host) {
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
    }

    @Override
    public void adHidden(AppLovinAd ad) {
    }
}
