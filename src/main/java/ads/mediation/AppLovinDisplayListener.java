/*
 * Handles AppLovin display events for one AdHost slot. Only hiding does anything: it notifies the
 * slot's listener, drops the held ad and may start a new load.
 */
package ads.mediation;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public class AppLovinDisplayListener implements AppLovinAdDisplayListener {

    public final AdHost adSlot;

    public AppLovinDisplayListener(AdHost host) {
        this.adSlot = host;
    }

    @Override
    public void adDisplayed(AppLovinAd ad) {
    }

    @Override
    public void adHidden(AppLovinAd ad) {

        if (adSlot.listener != null) {
            adSlot.listener.onFinished();
        }
        adSlot.appLovinAd = null;
        // The reload starts only after appLovinAd has been cleared.
        if (adSlot.reloadOnHide) {
            adSlot.reload();
        }
    }
}
