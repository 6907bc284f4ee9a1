/*
 * Only the failure callback is overridden: it restarts loading at network 0 through the host's
 * listener when one is set, and every other callback keeps AdListener's default behaviour.
 */
package browser.core.core.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import ads.mediation.AdHost;

/**
 * The AdMob native ad tried before the chain: when it fails, the chain starts at network 0.
 */
public class AdMobAdListener extends AdListener {
    public final AdHost host;

    public AdMobAdListener(AdHost host) {
        this.host = host;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (host.listener != null) host.listener.onLoadAd(0);
    }
}
