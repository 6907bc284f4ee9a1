/*
 * Builds MainActivity with ads on while its config requests go to a local server. It checks how
 * the fetched or stored values reach preferences, the AdHost and retryCount, and how the banner
 * chain moves through its networks. Each test starts the server and points AppConfig.baseUrl at
 * it, and a default cookie handler records the path of every request, which fetches counts per
 * config. await idles the main looper while the downloads run on other threads, and stopServer
 * removes the handler and stops the server.
 */
package web.browser.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.net.CookieHandler;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import localserver.LocalServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ads.mediation.AdHost;
import app.browser.core.ads.AppConfig;
import app.browser.core.model.ProxyMode;
import app.browser.core.settings.AppSettings;
import app.network.ActivityComponent;
import browser.core.core.ads.AdMobAdListener;
import data.local.prefs.store.Preferences;
import lib.common.ui.inject.accessors.SettingsAccessor;
import protect.strings.decoder.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class BannerAdsTest {
    /**
     * Path prefixes of the splash and banner configs, as fetches compares them with the recorded
     * paths.
     */
    private static final String SPLASH_CONFIG = "/" + StringDecoder.decode(-20720500770642L);
    private static final String BANNER_CONFIG = "/" + StringDecoder.decode(-20866529658706L);
    /**
     * Preference key the server-down test fills before launch.
     */
    private static final String REFRESH_INTERVAL = StringDecoder.decode(-21283141486418L);
    private final AppSettings settings = ((ActivityComponent) SettingsAccessor.getComponent(RuntimeEnvironment.getApplication())).settingsProvider.get();
    /**
     * Written by the download threads through the cookie handler while the test thread reads it,
     * hence a copy-on-write list.
     */
    private final List<String> fetched = new CopyOnWriteArrayList<>();
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        // Started from the current base URL, which is then replaced by the server's own, so the
        // app's requests go there.
        server = LocalServer.start(AppConfig.baseUrl, 0);
        AppConfig.baseUrl = server.baseUrl();
        // The app's HttpURLConnection asks the cookie handler before each request: it lists the paths fetched.
        CookieHandler.setDefault(new CookieHandler() {
            @Override public Map<String, List<String>> get(URI uri, Map<String, List<String>> headers) { fetched.add(uri.getPath()); return Collections.emptyMap(); }
            @Override public void put(URI uri, Map<String, List<String>> headers) { }
        });
    }

    @After
    public void stopServer() {
        CookieHandler.setDefault(null);
        server.stop();
    }

    /** Runs the main looper while the download threads work, until the check holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds; on timeout it returns quietly and the
        // asserts that follow fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private long fetches(String config) {
        // A config fetched twice counts twice, so 1 means a single request.
        return fetched.stream().filter(path -> path.startsWith(config)).count();
    }

    /**
     * Reports a finished load on the current tab; each call must end in the refresh's
     * NullPointerException.
     */
    private static void finishPage(MainActivity activity, String url) {
        WebView webView = activity.tabManager.cookieRequest.webView;
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        // After a load the page client refreshes the banner, which again stops at type 0.
        assertThrows(NullPointerException.class, () -> shadowOf(Looper.getMainLooper()).idle());
    }

    @Test
    public void inAutoModeEachConfigIsFetchedOnceAndItsValuesDriveTheBanner() throws Exception {
        // AUTO mode with the server up, so both configs are served.
        settings.setProxyMode(ProxyMode.AUTO);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        String startAppId = StringDecoder.decode(-20510047373138L);
        // Waits until the AdHost exists and the start-up value from the config has been stored.
        await(() -> activity.adHost != null && !Preferences.Store.getString(activity, startAppId).isEmpty());
        assertEquals("startapp-app-id", Preferences.Store.getString(activity, startAppId));
        assertTrue(Preferences.Store.getBoolean(activity, StringDecoder.decode(-21373335799634L)));
        assertTrue(Preferences.Store.getString(activity, StringDecoder.decode(-151064168269650L)).contains("admob-native-1"));
        assertTrue(Preferences.Store.getBoolean(activity, StringDecoder.decode(-151613924083538L)));
        // Interval 30, auto refresh and an untouched retryCount of 5 come from the served config
        // with no failed try.
        assertEquals(30, activity.adHost.refreshInterval);
        assertTrue(activity.adHost.autoRefresh);
        assertEquals(5, activity.retryCount);
        // Each config path was requested exactly once.
        assertEquals(1, fetches(SPLASH_CONFIG));
        assertEquals(1, fetches(BANNER_CONFIG));
    }

    @Test
    public void withTheServerDownLoadingGoesOnWithTheStoredValuesAfterTheRetries() throws Exception {
        // Stopped before launch, so every config fetch fails.
        server.stop();
        settings.setProxyMode(ProxyMode.AUTO);
        Preferences.Store.putInt(RuntimeEnvironment.getApplication(), REFRESH_INTERVAL, 45);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        // Splash and banner share five tries: the fifth failure loads one, the other's next failure loads it.
        await(() -> activity.retryCount == -1 && activity.adHost != null);
        // -1 marks the tries as used up; the banner then takes the stored interval of 45.
        assertEquals(-1, activity.retryCount);
        assertEquals(45, activity.adHost.refreshInterval);
    }

    @Test
    public void theBannerChainRunsOnNoFillShowsByPageWaitsForDialogsAndIsDestroyed() {
        // The flag the first test sees set by the config is stored directly here, before launch.
        Preferences.Store.putBoolean(RuntimeEnvironment.getApplication(), StringDecoder.decode(-151613924083538L), true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The native pre-step fails, type 0 (AdMob) casts the service of a hidden name to WindowManager: the run stops there.
        NullPointerException stop = assertThrows(NullPointerException.class, controller::setup);
        // The top two frames pin the stop: inside the class named loadBannerAd$1 of MainActivity,
        // called from AdMobAdListener.
        assertEquals(MainActivity.class.getName() + "$loadBannerAd$1", stop.getStackTrace()[0].getClassName());
        assertEquals(AdMobAdListener.class.getName(), stop.getStackTrace()[1].getClassName());
        // The controller still hands back the activity, with its AdHost and AdMob view already
        // made.
        MainActivity activity = controller.get();
        AdHost host = activity.adHost;
        assertNotNull(host.adMobView);
        FrameLayout frame = activity.findViewById(R.id.cc);

        finishPage(activity, "http://127.0.0.1:8080/page");
        // The banner frame is hidden on an ordinary page and shown on the homepage.
        assertEquals(View.GONE, frame.getVisibility());
        finishPage(activity, settings.homepage());
        assertEquals(View.VISIBLE, frame.getVisibility());
        // Pausing hides the frame and resuming shows it again.
        controller.pause();
        assertEquals(View.GONE, frame.getVisibility());
        controller.resume();
        assertEquals(View.VISIBLE, frame.getVisibility());

        // From type 1 each stand-in answers "no fill" and hands on to the next network, up to the reset at type 6,
        // which shows the banner on the homepage.
        host.setVisible(false);
        // Starting from type 1 creates the native banner at once.
        host.listener.onLoadAd(1);
        assertNotNull(host.nativeBannerAd);
        for (Supplier<Object> network : List.<Supplier<Object>>of(() -> host.facebookAdView, () -> host.maxAdView, () -> host.appLovinAdView, () -> host.startAppBanner)) {
            // Each network's view must appear within 50 main-looper tasks, in this order.
            for (int i = 0; i < 50 && network.get() == null; i++) shadowOf(Looper.getMainLooper()).runOneTask();
            assertNotNull(network.get());
        }
        shadowOf(Looper.getMainLooper()).idle();
        // After the chain runs out, startAppBanner is null again and the frame shows.
        assertNull(host.startAppBanner);
        assertEquals(View.VISIBLE, frame.getVisibility());

        // Loads wait while a drawer or a dialog is open, and run when it closes.
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        // While the drawer is open a reload is only marked as pending; closing the drawer runs the
        // load.
        host.reload();
        assertTrue(host.getNeedsReload());
        drawer.closeDrawer(Gravity.START, false);
        assertFalse(host.getNeedsReload());
        AlertDialog dialog = activity.showDialog(new AlertDialog.Builder(activity).setMessage("?"));
        host.reload();
        assertTrue(host.getNeedsReload());
        dialog.dismiss();
        // The pending load after a dialog runs only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(host.getNeedsReload());

        // Full teardown releases the ad views the host holds.
        controller.pause().stop().destroy();
        assertNull(host.adMobView);
        assertNull(host.nativeBannerAd);
        assertNull(host.facebookAdView);
    }
}
