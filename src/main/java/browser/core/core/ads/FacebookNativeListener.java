/*
 * Receives the callbacks of the host's Facebook native ad. On load it checks that the ad is still
 * the host's current one and that the activity and container still exist. It then has the host
 * listener clear the container and adds the rendered view. On error it destroys and drops the ad
 * before asking for network 1; the click, impression and media callbacks do nothing.
 */
package browser.core.core.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

import ads.mediation.AdHost;

/**
 * The launcher's Facebook native ad, network 0: the loaded ad is rendered into the emptied
 * container; on an error the chain goes on to network 1.
 */
public class FacebookNativeListener implements NativeAdListener {
    public final AdHost host;

    public FacebookNativeListener(AdHost host) {
        this.host = host;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Activity activity = host.contextRef.get();
        FrameLayout frame = host.container.get();
        // A callback for an ad the host no longer holds is ignored.
        if (ad != host.fbNativeAd || activity == null || frame == null) return;
        if (host.listener != null) host.listener.onResetContainer();
        // The view is added even when no host listener is set, in which case the old content is
        // not cleared first.
        frame.addView(NativeAdView.render(activity, host.fbNativeAd));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (host.fbNativeAd != null) {
            // Clearing fbNativeAd means a late onAdLoaded for this ad fails the identity check
            // above and adds nothing.
            host.fbNativeAd.destroy();
            host.fbNativeAd = null;
        }
        if (host.listener != null) host.listener.onLoadAd(1);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
