package ads.mediation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.xnx.browser.proxy.vpn.jampargeu.R;

public class AdMobNativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final AdHost adSlot;

    public AdMobNativeLoadedListener(AdHost host) {
        this.adSlot = host;
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

        // The previous native ad is destroyed before being replaced, so the slot holds only one.
        if (adSlot.nativeAd != null)
            adSlot.nativeAd.destroy();
        if (adSlot.listener != null)
            adSlot.listener.onResetContainer();

        adSlot.nativeAd = nativeAd;
        // With the activity gone nothing is inflated; the ad stays held in the slot.
        if (adSlot.contextRef.get() == null)
            return;
        // The content root supplies layout parameters only; the view is not attached until the
        // container check below.
        NativeAdView adView = (NativeAdView) adSlot.contextRef.get().getLayoutInflater().inflate(R.layout.ab, adSlot.contextRef.get().findViewById(android.R.id.content), false);
        AdHost.renderNativeAd(adSlot, adSlot.nativeAd, adView, true);
        // If the container is gone, the inflated view is dropped while the ad stays held in the
        // slot.
        if (adSlot.container.get() != null)
            if (adSlot.contextRef.get() != null) {
                adSlot.container.get().addView(adView);
            }

    }
}
