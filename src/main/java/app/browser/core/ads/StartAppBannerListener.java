/*
 * Puts a received StartApp banner view into AdHost's container right after asking the listener to
 * reset it.
 */
package app.browser.core.ads;

import android.view.View;

import com.startapp.sdk.ads.banner.BannerListener;

import ads.mediation.AdHost;

/**
 * The StartApp banner, type 5 of the browser's chain: a received banner replaces the container's
 * content, a failed one hands on to type 6, the end of the chain.
 */
public class StartAppBannerListener implements BannerListener {
    public final AdHost host;

    public StartAppBannerListener(AdHost host) {
        this.host = host;
    }

    @Override
    public void onReceiveAd(View banner) {
        if (host.listener != null) host.listener.onResetContainer();
        // get() may return null; then the banner is dropped.
        if (host.container.get() != null) host.container.get().addView(banner);
    }

    @Override
    public void onFailedToReceiveAd(View banner) {
        // Clearing startAppBanner before type 6 starts leaves no failed banner on the host.
        host.startAppBanner = null;
        if (host.listener != null) host.listener.onLoadAd(6);
    }
}
