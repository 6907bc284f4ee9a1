/*
 * Reacts to Facebook Audience Network banner events for an AdHost. A load resets the container
 * through the host listener and attaches host.facebookAdView. An error or a click reports code 3
 * through onLoadAd, and a click first destroys and clears the view. Impression logging does
 * nothing.
 */
package ads.mediation;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import protect.strings.decoder.StringDecoder;

public class FacebookAdListener implements AdListener {

    public final AdHost host;

    public FacebookAdListener(AdHost host) {
        this.host = host;
    }
    @Override
    public void onError(Ad ad, AdError adError) {
        StringDecoder.decode(-155728502753106L);
        StringDecoder.decode(-155646898374482L);
        StringDecoder.decode(-155582473865042L);
        // Error code 1000 triggers one extra StringDecoder lookup, but the code reported to the
        // listener is 3 in every case.
        if (adError.getErrorCode() == 1000) {
            StringDecoder.decode(-155591063799634L);
        }
        if (host.listener != null)
            host.listener.onLoadAd(3);
    }
    @Override
    public void onAdLoaded(Ad ad) {
        if (host.listener != null)
            host.listener.onResetContainer();
        if (host.container.get() != null)
            host.container.get().addView(host.facebookAdView);
    }
    @Override
    public void onAdClicked(Ad ad) {
        // facebookAdView is used without a null check, so this relies on the view still being set
        // when the click arrives.
        host.facebookAdView.destroy();
        host.facebookAdView = null;
        if (host.listener != null)
            host.listener.onLoadAd(3);
    }
    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
