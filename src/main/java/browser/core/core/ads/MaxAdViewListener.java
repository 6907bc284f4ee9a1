/*
 * Handles the host's MAX ad view. On load, the listener empties the container and the host's
 * maxAdView is added. A failed load destroys and drops that view, while a failed display keeps it;
 * both ask for network 3. The other callbacks do nothing.
 */
package browser.core.core.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import ads.mediation.AdHost;

/**
 * The launcher's MAX 300x250 view, network 2: once loaded it replaces the container's content; a
 * failure goes on to network 3.
 */
public class MaxAdViewListener implements MaxAdViewAdListener {
    public final AdHost host;

    public MaxAdViewListener(AdHost host) {
        this.host = host;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (host.listener != null) host.listener.onResetContainer();
        // addView throws IllegalStateException for a view that already has a parent, so a repeated
        // load depends on onResetContainer having removed it.
        if (host.container.get() != null) host.container.get().addView(host.maxAdView);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (host.maxAdView != null) {
            host.maxAdView.destroy();
            host.maxAdView = null;
        }
        if (host.listener != null) host.listener.onLoadAd(3);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Unlike a failed load, the view is not destroyed here before the chain moves on.
        if (host.listener != null) host.listener.onLoadAd(3);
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
}
