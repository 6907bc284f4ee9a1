/*
 * Implements AppLovin's video playback callbacks with empty bodies: the AdHost passed to the
 * constructor is not stored, and playback start and end events are accepted and ignored.
 */
package ads.mediation;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class VideoPlaybackListener implements AppLovinAdVideoPlaybackListener {
    public VideoPlaybackListener(AdHost owner) {
    }
    @Override
    public void videoPlaybackBegan(AppLovinAd ad) {
    }
    @Override
    public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
    }
}
