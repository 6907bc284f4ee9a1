/*
 * Renders a Facebook native banner ad into an AdHost slot and reacts to clicks and errors. The
 * slot shares state with this listener: the current nativeBannerAd, the activity and container
 * references, the ad type from settings and the optional listener. Loading resets the container,
 * renders a 100-height banner styled by ad type, wraps it in a padded frame and adds it to the
 * container. Clicks and errors both end in onLoadAd(2).
 */
package ads.mediation;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAdView;
import com.xnx.browser.proxy.vpn.jampargeu.R;

import ads.callbacks.AdType;
import app.browser.core.view.Dimensions;
import protect.strings.decoder.StringDecoder;

public class FacebookNativeAdListener implements NativeAdListener {

    public final AdHost adSlot;

    public FacebookNativeAdListener(AdHost host) {
        this.adSlot = host;
    }

    @Override
    public void onAdClicked(Ad ad) {
        // After a click the ad is destroyed and the field is nulled. A later onAdLoaded for that
        // ad then fails the null check and renders nothing.
        adSlot.nativeBannerAd.destroy();
        adSlot.nativeBannerAd = null;
        if (adSlot.listener != null) {
            adSlot.listener.onLoadAd(2);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        StringDecoder.decode(-155071372756818L);

        if (adSlot.nativeBannerAd != null) {
            // The identity check means only the ad the slot currently holds gets rendered. A
            // callback from a replaced ad is ignored.
            if (adSlot.nativeBannerAd == ad) {
                NativeAdViewAttributes adViewAttributes = new NativeAdViewAttributes(adSlot.contextRef.get());
                // FIRST keeps the default text and button colours. Every other type gets light
                // text with a white button and black button text.
                if (adSlot.settings.getAdType().equals(AdType.FIRST)) {
                    StringDecoder.decode(-155990495758162L);

                } else {
                    adViewAttributes
                            .setTitleTextColor(Color.WHITE)
                            .setDescriptionTextColor(Color.LTGRAY)
                            .setButtonColor(Color.WHITE)
                            .setButtonBorderColor(Color.WHITE)
                            .setButtonTextColor(Color.BLACK);
                }

                // Existing content is cleared before the activity check, so the container is
                // emptied even when nothing new gets rendered.
                if (adSlot.listener != null) {
                    adSlot.listener.onResetContainer();
                }
                // With the activity gone there is nothing to render into.
                if (adSlot.contextRef.get() == null) {
                    return;
                }

                View adLayout = NativeBannerAdView.render(adSlot.contextRef.get(), adSlot.nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, adViewAttributes);

                // Types other than FIRST, SECOND and THIRD keep the background that render
                // produced.
                if (adSlot.settings.getAdType().equals(AdType.FIRST)) {
                    adLayout.setBackground(ContextCompat.getDrawable(adSlot.contextRef.get(), R.drawable.jz));
                } else if (adSlot.settings.getAdType().equals(AdType.SECOND)) {
                    adLayout.setBackground(ContextCompat.getDrawable(adSlot.contextRef.get(), R.drawable.k1));
                } else if (adSlot.settings.getAdType().equals(AdType.THIRD)) {
                    adLayout.setBackground(ContextCompat.getDrawable(adSlot.contextRef.get(), R.drawable.k0));
                }

                if (adSlot.container.get() != null) {
                    if (adSlot.contextRef.get() != null) {

                        LinearLayout nativeAdContainer = new LinearLayout(adSlot.contextRef.get());
                        // Gives 2 dp of padding on each side, so the d1 drawable of the wrapper
                        // shows as a frame around the banner.
                        int paddingDp = Dimensions.dpToPx(2, true);
                        nativeAdContainer.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
                        nativeAdContainer.setBackground(ContextCompat.getDrawable(adSlot.contextRef.get(), R.drawable.d1));
                        nativeAdContainer.addView(adLayout);
                        adSlot.container.get().addView(nativeAdContainer);
                    }
                }
            }
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        StringDecoder.decode(-155475099682642L);
        StringDecoder.decode(-155277531187026L);
        StringDecoder.decode(-155281826154322L);
        if (adError.getErrorCode() == 1000) {
            StringDecoder.decode(-155290416088914L);
        }

        // Every error reaches the listener, whatever the error code.
        if (adSlot.listener != null)
            adSlot.listener.onLoadAd(2);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        StringDecoder.decode(-155917481314130L);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        StringDecoder.decode(-154573156550482L);
    }
}
