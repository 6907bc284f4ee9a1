/*
 * Each entry point that loads checks suspended first: when it is set, the entry point records a
 * pending flag and returns, and setSuspended(false) replays each flagged load once. The screen and
 * container are held weakly, so a call made after either is gone does nothing. A handler on the
 * main looper drives the periodic banner refresh, and the pairs of method names forward to one
 * implementation, so both screens' names reach the same code. The listener does the loading for
 * each network, while the host shows the resulting views and releases every ad object in destroy.
 */
package ads.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.lang.ref.WeakReference;

import app.browser.core.ads.AdRequestFactory;
import app.browser.core.settings.AppSettings;
import app.network.ActivityComponent;
import lib.common.ui.inject.accessors.SettingsAccessor;

/**
 * Runs one screen's ads. The container is filled by a chain of networks: the listener loads
 * network n on onLoadAd(n), and a network without an ad hands on to the next number. Beside it run
 * the banner refresh and the full-screen ads. Work asked for while suspended is kept in the
 * pending flags and done when the host is resumed or the screen replays it.
 */
public class AdHost {

    /**
     * A weak reference. Unlike WeakReference, whose get() Kotlin types as nullable, it lets the
     * browser's Kotlin code use the screen after checking it once.
     */
    public static final class Weak<T> {
        /**
         * get() returns null once the referent has been collected, and every caller in this class
         * checks for that.
         */
        private final WeakReference<T> reference;

        Weak(T referent) {
            reference = new WeakReference<>(referent);
        }

        public T get() {
            return reference.get();
        }
    }

    /** What the screen does for its host. */
    public interface Listener {
        /** Loads network {@code type} of the container chain. */
        void onLoadAd(int type);

        /** Empties the container just before a new ad view goes in. */
        void onResetContainer();

        /** A full-screen ad has closed, or none could be shown. */
        void onFinished();

        /**
         * Step {@code type} of the screen's second chain: the browser shows its loaded banner of
         * that type, the launcher sets up that full-screen ad. A step past the last does nothing.
         */
        void onShowAd(int type);

        /** Both screens ignore clicks; nothing in the ad code reports one. */
        void onAdClicked(int type);
    }

    /**
     * Weak references, so the host does not keep the screen or its container from being collected.
     */
    public final Weak<Activity> contextRef;
    public final Weak<FrameLayout> container;
    public final Listener listener;
    /** The user's settings; the native banner takes its colours from the theme. */
    public final AppSettings settings;

    /** Whether ad unit ids come from the stored rotation lists rather than the fixed ids. */
    public boolean rotateAdUnits;
    /** Seconds between banner refreshes while autoRefresh is set. */
    public int refreshInterval;
    /**
     * Read only in load, so a change takes effect the next time load runs.
     */
    public boolean autoRefresh;
    /** Whether a closed full-screen ad is followed by a new full-screen load. */
    public boolean reloadOnHide;

    /**
     * These three are set when loadNativeAd, refreshBanner or reload is asked for while suspended,
     * and each is cleared by its own method when that method actually runs.
     */
    public boolean nativeAdPending;
    public boolean bannerPending;
    public boolean nativeRefreshPending;
    /**
     * Only setSuspended writes this field, and no getter reports it.
     */
    private boolean suspended;

    /**
     * This class assigns appLovinAd and startAppAd itself; the other ad fields are set from
     * outside and are only shown or released here.
     */
    public AdLoader adMobLoader;
    public NativeAd nativeAd;
    public AdView adMobView;
    /** AdMob's full-screen ad. Nothing loads one: its unit id is not in the code. */
    public Object rewardedAd;
    public com.facebook.ads.NativeAd fbNativeAd;
    public NativeBannerAd nativeBannerAd;
    public com.facebook.ads.AdView facebookAdView;
    public InterstitialAd fbInterstitial;
    public MaxNativeAdLoader maxNativeLoader;
    public MaxAdView maxAdView;
    public MaxInterstitialAd maxInterstitial;
    public AppLovinAdView appLovinAdView;
    public AppLovinAdView mrecAdView;
    public AppLovinInterstitialAdDialog appLovinInterstitial;
    public AppLovinAd appLovinAd;
    public Banner startAppBanner;
    public StartAppAd startAppAd;

    /**
     * Tied to the main looper, so refreshTask always runs on the UI thread, whatever thread calls
     * load.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshBanner();
            // Reschedules itself after every run until load or destroy removes it, and it reads
            // refreshInterval again each time, so a new value applies from the next refresh. For
            // example, 30 gives 30000 ms, and the 1000L keeps the product in long arithmetic. It
            // keeps running while suspended, and refreshBanner then only sets bannerPending.
            handler.postDelayed(this, refreshInterval * 1000L);
        }
    };

    public AdHost(Activity activity, FrameLayout container, Listener listener) {
        this.contextRef = new Weak<>(activity);
        this.container = new Weak<>(container);
        this.listener = listener;
        // The activity's component must be an ActivityComponent, or this cast throws and no host
        // is built.
        this.settings = ((ActivityComponent) SettingsAccessor.getComponent(activity)).settingsProvider.get();
    }

    /** The browser's names for rotateAdUnits and the pending flags. */
    public boolean getUseRemoteIds() {
        return rotateAdUnits;
    }

    public boolean getNeedsReattach() {
        return nativeAdPending;
    }

    public boolean getNeedsRefresh() {
        return bannerPending;
    }

    public boolean getNeedsReload() {
        return nativeRefreshPending;
    }

    /** Loads the AdMob native ad with adMobLoader; without a request the chain starts at 0. */
    public void loadNativeAd() {
        Activity activity = contextRef.get();
        // The null checks come before the suspension check, so a call with no screen or no loader
        // is dropped outright and sets no pending flag.
        if (activity == null || adMobLoader == null) return;
        if (suspended) {
            nativeAdPending = true;
            return;
        }
        nativeAdPending = false;
        AdRequest request = new AdRequestFactory(activity).create(0);
        if (request != null) {
            // The ad arrives through the callbacks registered on adMobLoader, not through this
            // method.
            adMobLoader.loadAd(request);
        } else if (listener != null) {
            listener.onLoadAd(0);
        }
    }

    public void loadAd() {
        loadNativeAd();
    }

    public void reattach() {
        loadNativeAd();
    }

    /** Runs the container chain again from its first network. */
    public void refreshBanner() {
        // A flag rather than a queue: however many refreshes are asked for while suspended,
        // resuming runs the chain once.
        if (suspended) {
            bannerPending = true;
            return;
        }
        bannerPending = false;
        if (listener != null) listener.onLoadAd(0);
    }

    public void refresh() {
        refreshBanner();
    }

    /** Loads the full-screen ad of StartApp, whose SDK needs no unit id here. */
    public void reload() {
        Activity activity = contextRef.get();
        // With no screen there is nothing to build the StartApp ad from, so the call is dropped
        // and nativeRefreshPending stays as it was.
        if (activity == null) return;
        if (suspended) {
            nativeRefreshPending = true;
            return;
        }
        nativeRefreshPending = false;
        // Each call replaces startAppAd with a new object, and showInterstitial checks only the
        // newest one.
        startAppAd = new StartAppAd(activity);
        startAppAd.loadAd(new StartAppAdListener(this));
    }

    public void refreshNative() {
        reload();
    }

    /** Starts the banner refresh (when autoRefresh is set) and loads the full-screen ads. */
    public void load() {
        // Removing the task first means repeated load calls leave a single scheduled refresh
        // instead of stacking several.
        handler.removeCallbacks(refreshTask);
        // A zero or negative interval disables refreshing even when autoRefresh is set, and the
        // first refresh comes one interval after load, not at once.
        if (autoRefresh && refreshInterval > 0) handler.postDelayed(refreshTask, refreshInterval * 1000L);
        // Only the StartApp ad is loaded here; the AppLovin ad has its own call,
        // loadAppLovinInterstitial.
        reload();
    }

    public void loadInterstitials() {
        load();
    }

    /** Loads AppLovin's full-screen ad into appLovinAd; without one, step 3 is next. */
    public void loadAppLovinInterstitial() {
        Activity activity = contextRef.get();
        if (activity == null) return;
        AppLovinSdk.getInstance(activity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                // A later success replaces the earlier ad, and this class clears appLovinAd only
                // in destroy.
                appLovinAd = ad;
            }

            @Override
            public void failedToReceiveAd(int code) {
                if (listener != null) listener.onShowAd(3);
            }
        });
    }

    /**
     * Shows the first ready full-screen ad. The listener hears onFinished when it closes, or at
     * once when none is ready; reload asks for a new one after the close.
     */
    public void showInterstitial(boolean reload) {
        // Kept in a field because the close arrives later, in closed(), which reads it.
        reloadOnHide = reload;
        // StartApp comes first, and AppLovin is tried only when StartApp has no ready ad. When
        // both are loaded, StartApp shows and appLovinAd stays for the next call.
        if (startAppAd != null && startAppAd.isReady()) {
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    closed();
                }

                @Override
                public void adDisplayed(Ad ad) {
                }

                @Override
                public void adClicked(Ad ad) {
                }

                @Override
                public void adNotDisplayed(Ad ad) {
                    // A failed display takes the same path as a close, so the listener still hears
                    // onFinished and the reload still happens.
                    closed();
                }
            });
        } else if (appLovinInterstitial != null && appLovinAd != null) {
            // AppLovinDisplayListener reports the close.
            appLovinInterstitial.showAndRender(appLovinAd);
        } else if (listener != null) {
            // With nothing ready the listener finishes at once and no reload starts, even when
            // reload was true.
            listener.onFinished();
        }
    }

    /** The browser's form: activity is the host's own screen, and a new ad follows the close. */
    public void showInterstitial(Activity activity) {
        showInterstitial(true);
    }

    private void closed() {
        // Dropping the shown ad makes showInterstitial skip StartApp until reload builds a new
        // one.
        startAppAd = null;
        if (listener != null) listener.onFinished();
        // The reload comes after the listener has been told, and it too waits in
        // nativeRefreshPending if the host was suspended in the meantime.
        if (reloadOnHide) reload();
    }

    /** Shows the AdMob banner (chain type 0). The launcher calls it loadSplashAd. */
    public void showAdMobBanner() {
        // Does nothing until adMobView has been set.
        show(adMobView);
    }

    public void loadSplashAd() {
        showAdMobBanner();
    }

    /** Shows the Facebook native banner (type 1). The launcher calls it loadBanner. */
    public void showNativeBanner() {
        Activity activity = contextRef.get();
        if (activity != null && nativeBannerAd != null) {
            // Every call renders a new view from nativeBannerAd, and show then moves it into the
            // container.
            show(NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, new NativeAdViewAttributes(activity)));
        }
    }

    public void loadBanner() {
        showNativeBanner();
    }

    /** Shows the Facebook or MAX banner view (types 2 and 3). */
    public void showBannerView() {
        // Facebook wins when both are set, so the MAX banner shows only while facebookAdView is
        // null.
        show(facebookAdView != null ? facebookAdView : maxAdView);
    }

    private void show(View view) {
        FrameLayout frame = container.get();
        if (view == null || frame == null) return;
        // When the view or the container is missing, show returns before this line, and the
        // listener is not asked to reset.
        if (listener != null) listener.onResetContainer();
        // addView throws for a view that still has a parent, so a view shown before is detached
        // first.
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        frame.addView(view);
    }

    public void setVisible(boolean visible) {
        FrameLayout frame = container.get();
        // GONE rather than INVISIBLE, so the hidden container takes no layout space.
        if (frame != null) frame.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** While suspended, loads wait in the pending flags; resuming does them. */
    public void setSuspended(boolean suspended) {
        // Suspending only sets the field: loads already running and the refresh timer carry on.
        // Resuming replays the work in a fixed order (native ad, banner chain, full-screen load),
        // and since each method clears its own flag, a second resume with no new requests does
        // nothing.
        this.suspended = suspended;
        if (suspended) return;
        if (nativeAdPending) loadNativeAd();
        if (bannerPending) refreshBanner();
        if (nativeRefreshPending) reload();
    }

    /** Stops the refresh, destroys every ad object and drops it. */
    public void destroy() {
        // The timer stops first, so refreshTask cannot run against views that are being destroyed.
        handler.removeCallbacks(refreshTask);
        if (nativeAd != null) nativeAd.destroy();
        if (adMobView != null) adMobView.destroy();
        if (fbNativeAd != null) fbNativeAd.destroy();
        if (nativeBannerAd != null) nativeBannerAd.destroy();
        if (facebookAdView != null) facebookAdView.destroy();
        if (fbInterstitial != null) fbInterstitial.destroy();
        if (maxNativeLoader != null) maxNativeLoader.destroy();
        if (maxAdView != null) maxAdView.destroy();
        if (maxInterstitial != null) maxInterstitial.destroy();
        if (appLovinAdView != null) appLovinAdView.destroy();
        if (mrecAdView != null) mrecAdView.destroy();
        // Objects without a destroy call here, such as adMobLoader, the AppLovin dialog and ad,
        // and the StartApp objects, are only dropped. With adMobLoader null, later loadNativeAd
        // calls return at once.
        adMobLoader = null;
        nativeAd = null;
        adMobView = null;
        rewardedAd = null;
        fbNativeAd = null;
        nativeBannerAd = null;
        facebookAdView = null;
        fbInterstitial = null;
        maxNativeLoader = null;
        maxAdView = null;
        maxInterstitial = null;
        appLovinAdView = null;
        mrecAdView = null;
        appLovinInterstitial = null;
        appLovinAd = null;
        startAppBanner = null;
        startAppAd = null;
    }

    /**
     * Binds the native ad's assets into the views of layout ab and hands the ad to its view; the
     * icon shows only when showIcon is set and the ad has one.
     */
    public static void renderNativeAd(AdHost host, NativeAd ad, NativeAdView adView, boolean showIcon) {
        // adView must contain all four ids; a missing one comes back null and the first call on it
        // throws.
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        ImageView icon = adView.findViewById(R.id.ad_icon);
        headline.setText(ad.getHeadline());
        body.setText(ad.getBody());
        callToAction.setText(ad.getCallToAction());
        NativeAd.Image image = ad.getIcon();
        // An icon hidden here is set GONE but still registered below, and nothing in this method
        // makes it visible again, so a reused view keeps it hidden.
        if (showIcon && image != null) {
            icon.setImageDrawable(image.getDrawable());
        } else {
            icon.setVisibility(View.GONE);
        }
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);
        // The ad goes in last, once every asset view has been registered.
        adView.setNativeAd(ad);
    }
}
