/*
 * Drives AdHost with Robolectric over a plain activity and a FrameLayout container, with a
 * Recorder listener that logs each callback as text. The tests pass the network SDKs' loaded and
 * failed callbacks through the listener classes. They then check which step comes next (load N,
 * show N, reset, finished), what the container holds and which ad objects are kept or released.
 * failed idles the main looper so that posted callbacks arrive, and shown puts a stale view in the
 * container first so a replacement can be seen. Suspension, destroy and a screen that has gone
 * away are covered as well.
 */
package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.browser.core.ads.AdMobBannerListener;
import app.browser.core.ads.StartAppBannerListener;
import browser.core.core.ads.AdMobAdListener;
import browser.core.core.ads.FacebookNativeListener;
import browser.core.core.ads.MaxAdViewListener;
import browser.core.core.ads.MaxNativeListener;
import browser.core.core.ads.MrecLoadListener;

@RunWith(RobolectricTestRunner.class)
public class AdHostTest {
    /** Records the calls and, like the activities, empties the container and shows a loaded AdMob banner. */
    class Recorder implements AdHost.Listener {
        final List<String> calls = new ArrayList<>();
        @Override public void onLoadAd(int type) { calls.add("load " + type); }
        /**
         * Emptying the container here is what lets shown expect exactly one child after a load.
         */
        @Override public void onResetContainer() { calls.add("reset"); container.removeAllViews(); }
        @Override public void onFinished() { calls.add("finished"); }
        /**
         * Only type 0 triggers showAdMobBanner, so every other network's view must be added to the
         * container by the host itself.
         */
        @Override public void onShowAd(int type) { calls.add("show " + type); if (type == 0) host.showAdMobBanner(); }
        @Override public void onAdClicked(int type) { calls.add("click " + type); }
    }

    Activity activity;
    FrameLayout container;
    Recorder recorder = new Recorder();
    AdHost host;

    @Before
    public void setUp() {
        // setup drives the activity through to resumed, so the host gets a live context.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // JUnit builds a new test object for each test, so the recorder, container and host start
        // fresh every time.
        host = new AdHost(activity, container, recorder);
    }

    private void idle() {
        // Runs everything posted to the main looper, including callbacks that the SDKs and the
        // host post rather than call directly.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts a load that the stand-in SDK answers with "no fill"; returns what the listener heard. */
    private List<String> failed(Runnable load) {
        // Cleared first, so the returned list holds only what this load caused. The list is the
        // live one, so later calls change it too.
        recorder.calls.clear();
        load.run();
        idle();
        return recorder.calls;
    }

    /** Runs an SDK's "loaded" callback over a stale view; returns the one view the container then holds. */
    private View shown(Runnable loaded) {
        // The stale view must be gone afterwards: a child count of one shows that the reset
        // removed it and the new ad view took its place.
        container.addView(new View(activity));
        recorder.calls.clear();
        loaded.run();
        assertTrue(recorder.calls.contains("reset"));
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    /**
     * Builds a NativeAd whose destroy records its headline in the given list, so a test can see
     * which ad the host released.
     */
    private static NativeAd nativeAd(String headline, List<String> destroyed) {
        return new NativeAd() {
            @Override public void destroy() { destroyed.add(headline); }
            @Override public String getHeadline() { return headline; }
        };
    }

    @Test
    public void aNetworkWithoutAnAdHandsTheChainToTheNextOne() {
        // The browser's banner chain, types 0 to 5.
        assertEquals(List.of("load 1"), failed(() -> {
            // The AdMob banner, type 0, fails without an ad, so the listener hears load 1. Each
            // block below moves one step further, ending with StartApp's failure giving load 6.
            host.adMobView = new AdView(activity);
            host.adMobView.setAdListener(new AdMobBannerListener(host));
            host.adMobView.loadAd(new AdRequest.Builder().build());
        }));
        // A failed AdMob banner view is released. The checks after the MAX, AppLovin, Facebook
        // native and MREC steps pin the same for those fields.
        assertNull(host.adMobView);
        assertEquals(List.of("load 2"), failed(() -> {
            host.nativeBannerAd = new NativeBannerAd(activity, "unit");
            host.nativeBannerAd.loadAd(host.nativeBannerAd.buildLoadAdConfig().withAdListener(new FacebookNativeAdListener(host)).build());
        }));
        assertEquals(List.of("load 3"), failed(() -> {
            host.facebookAdView = new com.facebook.ads.AdView(activity, "unit", AdSize.BANNER_HEIGHT_50);
            host.facebookAdView.loadAd(host.facebookAdView.buildLoadAdConfig().withAdListener(new FacebookAdListener(host)).build());
        }));
        assertEquals(List.of("load 4"), failed(() -> {
            host.maxAdView = new MaxAdView("unit", activity);
            host.maxAdView.setListener(new MaxBannerListener(host));
            host.maxAdView.loadAd();
        }));
        assertNull(host.maxAdView);
        assertEquals(List.of("load 5"), failed(() -> {
            host.appLovinAdView = new AppLovinAdView(AppLovinAdSize.BANNER, activity);
            host.appLovinAdView.setAdLoadListener(new AppLovinBannerLoadListener(host));
            host.appLovinAdView.loadNextAd();
        }));
        assertNull(host.appLovinAdView);
        assertEquals(List.of("load 6"), failed(() -> {
            host.startAppBanner = new Banner(activity, new StartAppBannerListener(host));
            host.startAppBanner.loadAd();
        }));
        // The launcher's chain: the AdMob native ad first, then networks 0 to 3.
        assertEquals(List.of("load 0"), failed(() -> {
            // A failing AdMob native ad gives load 0, the launcher's first network. The Facebook
            // native, MAX native, MAX view and MREC failures that follow give load 1 to load 4.
            host.adMobLoader = new AdLoader.Builder(activity, "unit").forNativeAd(new AdMobNativeLoadedListener(host))
                    .withAdListener(new AdMobAdListener(host)).build();
            host.loadNativeAd();
        }));
        assertEquals(List.of("load 1"), failed(() -> {
            host.fbNativeAd = new com.facebook.ads.NativeAd(activity, "unit");
            host.fbNativeAd.loadAd(host.fbNativeAd.buildLoadAdConfig().withAdListener(new FacebookNativeListener(host)).build());
        }));
        assertNull(host.fbNativeAd);
        assertEquals(List.of("load 2"), failed(() -> {
            host.maxNativeLoader = new MaxNativeAdLoader("unit", activity);
            host.maxNativeLoader.setNativeAdListener(new MaxNativeListener(host));
            host.maxNativeLoader.loadAd();
        }));
        assertEquals(List.of("load 3"), failed(() -> {
            host.maxAdView = new MaxAdView("unit", activity);
            host.maxAdView.setListener(new MaxAdViewListener(host));
            host.maxAdView.loadAd();
        }));
        assertEquals(List.of("load 4"), failed(() -> {
            host.mrecAdView = new AppLovinAdView(AppLovinAdSize.MREC, activity);
            host.mrecAdView.setAdLoadListener(new MrecLoadListener(host));
            host.mrecAdView.loadNextAd();
        }));
        assertNull(host.mrecAdView);
        // Full-screen steps: StartApp's failure ends them, AppLovin's goes on to step 3.
        assertEquals(List.of("show 4"), failed(host::load));
        assertEquals(List.of("show 3"), failed(host::loadAppLovinInterstitial));
    }

    @Test
    public void aLoadedAdReplacesWhatTheContainerHeld() {
        host.facebookAdView = new com.facebook.ads.AdView(activity, "unit", AdSize.BANNER_HEIGHT_50);
        // Each loaded callback resets the container and adds the view held in the host's field for
        // that network, so the child must be that very object.
        assertSame(host.facebookAdView, shown(() -> new FacebookAdListener(host).onAdLoaded(host.facebookAdView)));
        host.maxAdView = new MaxAdView("unit", activity);
        // MaxBannerListener and MaxAdViewListener both show host.maxAdView. The ad argument may be
        // null because the view is taken from the field.
        assertSame(host.maxAdView, shown(() -> new MaxBannerListener(host).onAdLoaded(null)));
        assertSame(host.maxAdView, shown(() -> new MaxAdViewListener(host).onAdLoaded(null)));
        host.appLovinAdView = new AppLovinAdView(AppLovinAdSize.BANNER, activity);
        assertSame(host.appLovinAdView, shown(() -> new AppLovinBannerLoadListener(host).adReceived(null)));
        host.mrecAdView = new AppLovinAdView(AppLovinAdSize.MREC, activity);
        assertSame(host.mrecAdView, shown(() -> new MrecLoadListener(host).adReceived(null)));
        // StartApp's view comes from the callback argument, not from a host field. The banner gets
        // no listener because the test calls the listener itself.
        Banner banner = new Banner(activity, null);
        assertSame(banner, shown(() -> new StartAppBannerListener(host).onReceiveAd(banner)));
        MaxNativeAdView maxNativeView = new MaxNativeAdView(activity);
        assertSame(maxNativeView, shown(() -> new MaxNativeListener(host).onNativeAdLoaded(maxNativeView, null)));
        host.adMobView = new AdView(activity);
        // The AdMob banner reaches the container only through onShowAd(0) and the recorder's
        // showAdMobBanner call, so show 0 must have been heard.
        assertSame(host.adMobView, shown(() -> new AdMobBannerListener(host).onAdLoaded()));
        assertTrue(recorder.calls.contains("show 0"));

        host.nativeBannerAd = new NativeBannerAd(activity, "unit");
        // A Facebook native banner is not a view, so the host lays it out in a LinearLayout it
        // builds, and only the type is checked.
        assertTrue(shown(() -> new FacebookNativeAdListener(host).onAdLoaded(host.nativeBannerAd)) instanceof LinearLayout);
        host.fbNativeAd = new com.facebook.ads.NativeAd(activity, "unit");
        assertNotNull(shown(() -> new FacebookNativeListener(host).onAdLoaded(host.fbNativeAd)));
        List<String> destroyed = new ArrayList<>();
        host.nativeAd = nativeAd("Old", destroyed);
        // The new ad replaces host.nativeAd: the old ad, Old, is destroyed, and the new one is
        // bound into a NativeAdView whose headline shows Try it.
        View adView = shown(() -> new AdMobNativeLoadedListener(host).onNativeAdLoaded(nativeAd("Try it", destroyed)));
        assertTrue(adView instanceof NativeAdView);
        assertEquals("Try it", ((TextView) adView.findViewById(R.id.ad_headline)).getText().toString());
        // Only Old is destroyed; the ad now shown stays alive.
        assertEquals(List.of("Old"), destroyed);
    }

    @Test
    public void aNativeAdLoadedAfterTheScreenWentIsHeldButNotShown() throws Exception {
        host.nativeBannerAd = new NativeBannerAd(activity, "unit");
        // Weak keeps a WeakReference in a private field named reference. Clearing it by reflection
        // makes the host see its context as gone, as after the activity is collected.
        Field reference = AdHost.Weak.class.getDeclaredField("reference");
        reference.setAccessible(true);
        ((WeakReference<?>) reference.get(host.contextRef)).clear();
        new FacebookNativeAdListener(host).onAdLoaded(host.nativeBannerAd);
        NativeAd late = nativeAd("Late", new ArrayList<>());
        new AdMobNativeLoadedListener(host).onNativeAdLoaded(late);
        // Both callbacks still reset the container, but without a context neither adds a view.
        assertEquals(List.of("reset", "reset"), recorder.calls);
        assertEquals(0, container.getChildCount());
        // The late AdMob native ad is still held in host.nativeAd although it is not shown, so
        // destroy can release it later.
        assertSame(late, host.nativeAd);
    }

    @Test
    public void aFullScreenAdThatClosesOrIsMissingFinishes() {
        // With no full-screen ad held, showInterstitial(false) reports finished at once.
        host.showInterstitial(false);
        assertEquals(List.of("finished"), recorder.calls);

        host.appLovinAd = new AppLovinAd() {};
        host.reloadOnHide = true;
        // With reloadOnHide set, hiding the AppLovin ad still ends in finished. appLovinAd is
        // dropped, and a StartAppAd is held afterwards.
        new AppLovinDisplayListener(host).adHidden(host.appLovinAd);
        assertEquals(List.of("finished", "finished"), recorder.calls);
        assertNull(host.appLovinAd);
        assertNotNull(host.startAppAd);
    }

    @Test
    public void workAskedForWhileSuspendedWaitsForTheResume() {
        // With a 30-second refresh and auto refresh on, a suspended host must record the work
        // instead of doing it.
        host.refreshInterval = 30;
        host.autoRefresh = true;
        host.setSuspended(true);
        host.load();
        // A full refresh interval of looper time passes without any callback while the host is
        // suspended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(List.of(), recorder.calls);
        // Both pending flags are set, so neither the requested load nor the refresh is lost.
        assertTrue(host.getNeedsRefresh() && host.getNeedsReload());

        // Resuming posts the held work. After idling, the listener hears load 0 from the banner
        // chain's first step and show 4, the same result a plain load gave above, and both flags
        // read false.
        host.setSuspended(false);
        idle();
        assertEquals(List.of("load 0", "show 4"), recorder.calls);
        assertTrue(!host.bannerPending && !host.nativeRefreshPending);
    }

    @Test
    public void destroyReleasesEveryAdObject() throws IllegalAccessException {
        List<String> destroyed = new ArrayList<>();
        // Every non-final public object field is filled first, so the loop below can assert that
        // each was set and, after destroy, that each was cleared.
        host.adMobLoader = new AdLoader.Builder(activity, "unit").build();
        host.nativeAd = nativeAd("ad", destroyed);
        host.adMobView = new AdView(activity);
        host.rewardedAd = new Object();
        host.fbNativeAd = new com.facebook.ads.NativeAd(activity, "unit");
        host.nativeBannerAd = new NativeBannerAd(activity, "unit");
        host.facebookAdView = new com.facebook.ads.AdView(activity, "unit", AdSize.BANNER_HEIGHT_50);
        host.fbInterstitial = new InterstitialAd(activity, "unit");
        host.maxNativeLoader = new MaxNativeAdLoader("unit", activity);
        host.maxAdView = new MaxAdView("unit", activity);
        host.maxInterstitial = new MaxInterstitialAd("unit", activity);
        host.appLovinAdView = new AppLovinAdView(AppLovinAdSize.BANNER, activity);
        host.mrecAdView = new AppLovinAdView(AppLovinAdSize.MREC, activity);
        host.appLovinInterstitial = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
        host.appLovinAd = new AppLovinAd() {};
        host.startAppBanner = new Banner(activity, null);
        host.startAppAd = new StartAppAd(activity);
        List<Field> adFields = new ArrayList<>();
        // Scanning the public fields by reflection makes any new public object field fail this
        // test until it is set here and cleared by destroy.
        for (Field field : AdHost.class.getFields()) {
            // Finals, primitives and Strings are left out; every other public field must be
            // non-null at this point.
            if (!Modifier.isFinal(field.getModifiers()) && !field.getType().isPrimitive() && field.getType() != String.class) {
                assertNotNull(field.getName(), field.get(host));
                adFields.add(field);
            }
        }

        host.destroy();
        for (Field field : adFields) assertNull(field.getName(), field.get(host));
        // Only the AdMob native ad's destroy can be observed, through the helper; the other SDK
        // objects are checked only by their fields becoming null.
        assertEquals(List.of("ad"), destroyed);
    }
}
