/*
 * Listens to StartApp ad events for an AdHost slot. Only a failed receive is acted on, by
 * signalling the slot's listener with onShowAd(4).
 */
package ads.mediation;

import androidx.annotation.NonNull;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAdListener implements AdEventListener {

    public final AdHost adSlot;

    public StartAppAdListener(AdHost host) {
        this.adSlot = host;
    }

    /**
     * A received ad needs no handling here.
     */
    @Override
    public void onReceiveAd(@NonNull Ad ad) {
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        if (adSlot.listener != null) {
            adSlot.listener.onShowAd(4);
        }
    }
}
