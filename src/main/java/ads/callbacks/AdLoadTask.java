/*
 * Starts an AdMob native ad load for the activity's ad host, provided the host exists and its
 * context is still available. When the host rotates ad units, a JSON string list stored in
 * preferences supplies a random id; otherwise one fixed id is used. An empty id is reported to the
 * host's listener as onLoadAd(0) and nothing is loaded. The built loader is stored on the host
 * before loadAd is called.
 */
package ads.callbacks;

import browser.core.core.ads.AdMobAdListener;
import ads.mediation.AdHost;
import ads.mediation.AdMobNativeLoadedListener;
import ads.mediation.StringListTypeToken;

import protect.strings.decoder.StringDecoder;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.browser.common.util.CommonUtils;

import storage.prefs.shared.local.util.AdPreferences;

import web.browser.network.MainActivity;

public final class AdLoadTask implements Runnable {
    public final MainActivity activity;

    public AdLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String adUnitId;
        ArrayList savedList;
        Intrinsics.checkNotNull(activity, StringDecoder.decode(-18010376406866L));
        AdHost adHost = activity.adHost;
        // If the host is null or its context reference returns null, the run does nothing at all.
        if (adHost != null && adHost.contextRef.get() != null) {
            if (adHost.rotateAdUnits) {
                Context context = adHost.contextRef.get();
                String prefsKey = CommonUtils.decodeKey(context, -151064168269650L);
                String savedUnits = AdPreferences.getString(context, prefsKey);
                String defaultUnit = StringDecoder.decode(-192059631109970L);
                // An empty stored string means nothing has been saved yet, so JSON parsing is
                // skipped and the list starts empty.
                if (savedUnits.length() > 0) {
                    savedList = (ArrayList) CommonUtils.fromJson(savedUnits, new StringListTypeToken().getType());
                } else {
                    savedList = new ArrayList();
                }
                // Pick a random saved unit and drop it from the stored list, keeping at least one
                if (savedList.size() > 0) {
                    // Math.random() is in [0,1), so for a size of 3 the index is 0, 1 or 2.
                    adUnitId = (String) savedList.get((int) (Math.random() * savedList.size()));
                    if (savedList.size() > 1) {
                        // For example, [a,b,c] with b picked saves [a,c]; once only [a] is left, a
                        // is returned on every run and never removed.
                        savedList.remove(adUnitId);
                        AdPreferences.putList(context, prefsKey, savedList);
                    }
                } else {
                    adUnitId = defaultUnit;
                }
            } else {
                adUnitId = StringDecoder.decode(-150969678989138L);
            }
            // Neither branch guarantees a non-empty id, so an empty one ends the run here, with or
            // without a listener.
            if (adUnitId.length() < 1) {
                AdHost.Listener listener = adHost.listener;
                if (listener != null) {
                    listener.onLoadAd(0);
                    return;
                }
                return;
            }
            AdLoader.Builder builder = new AdLoader.Builder(adHost.contextRef.get(), adUnitId);
            builder.forNativeAd(new AdMobNativeLoadedListener(adHost));
            builder.withAdListener(new AdMobAdListener(adHost));
            adHost.adMobLoader = builder.build();
            adHost.loadAd();
        }
    }
}
