/*
 * Connects AppLovin MAX banner callbacks to an AdHost. A successful load resets the container
 * through the host listener and attaches host.maxAdView. A load failure destroys and clears that
 * view and then reports code 4, while a display failure reports code 4 without touching the view.
 * Expansion, collapse, display, hide and click events are ignored.
 */
package ads.mediation;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxBannerListener implements MaxAdViewAdListener {

    public final AdHost owner;

    public MaxBannerListener(AdHost owner) {
        this.owner = owner;
    }
    @Override
    public void onAdExpanded(MaxAd ad) {
    }
    @Override
    public void onAdCollapsed(MaxAd ad) {
    }
    @Override
    public void onAdDisplayed(MaxAd ad) {
    }
    @Override
    public void onAdHidden(MaxAd ad) {
    }
    @Override
    public void onAdClicked(MaxAd ad) {
    }
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Nulling the field after destroy means later code sees no view rather than a destroyed
        // one.
        if (owner.maxAdView != null) {
            owner.maxAdView.destroy();
            owner.maxAdView = null;
        }
        if (owner.listener != null)
            owner.listener.onLoadAd(4);
    }
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (owner.listener != null)
            owner.listener.onLoadAd(4);
    }
    @Override
    public void onAdLoaded(MaxAd ad) {
        if (owner.listener != null)
            owner.listener.onResetContainer();
        // The view is added without layout params, so the container's default params apply.
        if (owner.container.get() != null)
            owner.container.get().addView(owner.maxAdView);
    }
}
