package ads.mediation;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * Display and hide events are ignored. owner is not stored.
 */
public class AppLovinDisplayListener implements AppLovinAdDisplayListener {

    public AppLovinDisplayListener(AdHost owner) {

    }
    @Override
    public void adDisplayed(AppLovinAd ad) {
    }
    @Override
    public void adHidden(AppLovinAd ad) {
    }
}
