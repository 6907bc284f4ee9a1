/*
 * adClicked is empty and the constructor ignores its argument, so every instance behaves alike and
 * holds no reference.
 */
package browser.core.core.ads;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

import ads.mediation.AdHost;

/**
 * Clicks on AppLovin ads (the MREC, the full-screen ad, the browser's banner) need nothing done.
 * The host is not kept.
 */
public class MrecClickListener implements AppLovinAdClickListener {
    public MrecClickListener(AdHost host) {
    }

    @Override
    public void adClicked(AppLovinAd ad) {
    }
}
