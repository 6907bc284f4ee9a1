/*
 * Handles the result of an AppLovin banner load for an AdHost. On success it asks the host's
 * listener to reset the container and then adds the host's AppLovin view, centered at wrap-content
 * size. On failure it destroys and clears that view and reports code 5 through onLoadAd.
 */
package ads.mediation;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinBannerLoadListener implements AppLovinAdLoadListener {

    public final AdHost host;

    public AppLovinBannerLoadListener(AdHost owner) {
        this.host = owner;
    }
    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        if (host.listener != null)
            host.listener.onResetContainer();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // container is read through get() and may return null, in which case the view is not
        // attached.
        if (host.container.get() != null)
            host.container.get().addView(host.appLovinAdView, params);
    }
    @Override
    public void failedToReceiveAd(int code) {
        // Clearing the field after destroy keeps later callbacks from reusing a destroyed view.
        if (host.appLovinAdView != null) {
            host.appLovinAdView.destroy();
            host.appLovinAdView = null;
        }
        if (host.listener != null)
            host.listener.onLoadAd(5);
    }
}
