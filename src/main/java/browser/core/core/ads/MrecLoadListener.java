/*
 * On receipt, the listener clears the container and the host's MREC view is added with
 * wrap-content size and centre gravity. On failure, that view is destroyed and dropped before the
 * listener asks for network 4.
 */
package browser.core.core.ads;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import ads.mediation.AdHost;

/**
 * The launcher's AppLovin MREC, network 3: once received it replaces the container's content,
 * centred; a failure goes on to 4, the local image.
 */
public class MrecLoadListener implements AppLovinAdLoadListener {
    public final AdHost host;

    public MrecLoadListener(AdHost host) {
        this.host = host;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        if (host.listener != null) host.listener.onResetContainer();
        if (host.container.get() != null) {
            // Centre gravity in FrameLayout.LayoutParams places the wrap-content view in the
            // middle of a possibly larger frame.
            host.container.get().addView(host.mrecAdView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        if (host.mrecAdView != null) {
            // Nulled so the host no longer refers to a destroyed view.
            host.mrecAdView.destroy();
            host.mrecAdView = null;
        }
        if (host.listener != null) host.listener.onLoadAd(4);
    }
}
