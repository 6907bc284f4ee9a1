/*
 * Checks the overflow menu's entries and what tapping each one does across phone, tablet,
 * landscape, incognito and ad states. openMenu clicks the menu button and takes the list from the
 * latest popup. entries reads the labels and dismisses the popup, and tap finds a label's
 * position, fires the list's item click, runs the main looper and returns the next started
 * activity. Expected label lists are built by labels from indexes into LABELS, in display order.
 * settings is read per test instance and its ads are turned off before each test, while
 * AdConfig.adsEnabled is a separate static flag that the second test flips and restores.
 */
package app.browser.menu2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.drawerlayout.widget.DrawerLayout;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ads.mediation.AdConfig;
import app.browser.core.settings.AppSettings;
import app.network.ActivityComponent;
import lib.common.ui.inject.accessors.SettingsAccessor;
import protect.strings.decoder.StringDecoder;
import web.browser.network.IncognitoActivity;
import web.browser.network.MainActivity;
import web.browser.network.browser.activity.BrowserActivity;

/**
 * The overflow menu as BrowserActivity builds it. Its rows never show: IconTextAdapter asks for its
 * LayoutInflater under a hidden service name, so laying the popup out throws. The rows are reached
 * through the list's item-click path, before the main looper runs.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static final String PAGE = "http://127.0.0.1:8080/page";
    /**
     * Evaluated when the test instance is created, before adsOff runs, from the app's component.
     */
    private final AppSettings settings = ((ActivityComponent) SettingsAccessor.getComponent(RuntimeEnvironment.getApplication())).settingsProvider.get();

    @Before
    public void adsOff() {
        settings.setAdsEnabled(false);
    }

    private static ListView openMenu(BrowserActivity activity) {
        activity.findViewById(R.id.menu_button).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(R.id.menu_list);
    }

    /** The labels the menu shows; the menu is closed again. */
    private static List<String> entries(BrowserActivity activity) {
        List<String> labels = shown(openMenu(activity));
        // Dismissing means each later openMenu shows a new popup, which the latest-popup lookups
        // then find.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        return labels;
    }

    private static List<String> shown(ListView list) {
        List<String> labels = new ArrayList<>();
        // Items are cast to String because the adapter's items are the labels themselves.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            labels.add((String) list.getAdapter().getItem(i));
        }
        return labels;
    }

    /** Taps the row with the label; returns the activity started by it, if any. */
    private static Intent tap(BrowserActivity activity, int label) {
        ListView list = openMenu(activity);
        int position = shown(list).indexOf(activity.getString(label));
        // The list is passed as the clicked view, since no row views exist.
        list.performItemClick(list, position, position);
        ShadowLooper.idleMainLooper();
        // Null when the tap starts nothing, as with hide page below.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lets a drawer's slide finish (Robolectric draws no frames). */
    private static void settle(DrawerLayout drawers) {
        // Moves the looper's clock on by a second so the slide's timed steps run; computeScroll
        // then applies the final position before the looper drains again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawers.computeScroll();
        ShadowLooper.idleMainLooper();
    }

    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void phoneMenuRowsRunTheirEntries() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.loadUrl(PAGE);
        // Fires page-finished by hand so the activity treats PAGE as loaded before the menu is
        // built.
        shadowOf(activity.tabManager.cookieRequest.webView).getWebViewClient().onPageFinished(activity.tabManager.cookieRequest.webView, PAGE);
        ShadowLooper.idleMainLooper();
        // With ads on (AdConfig), the phone's second entry (incognito) goes.
        assertEquals(List.of("New tab", "Share", "Hide page", "History", "Downloads", "Tabs", "Reload",
                "Add to home screen", "Bookmarks", "Reading mode", "Settings", "Proxy mode", "Open in app"), entries(activity));

        Intent share = tap(activity, R.string.menu_share);
        assertEquals(PAGE, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // Hide page starts no activity and leaves content_frame with no children.
        assertNull(tap(activity, R.string.menu_hide_page));
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.content_frame)).getChildCount());
        assertEquals("web.browser.network.history.HistoryActivity", started(tap(activity, R.string.menu_history)));
        // With activityMode false, downloads open as a tab in this activity: the current tab's
        // page becomes downloadTab and a second tab appears.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("activityMode", false).commit();
        tap(activity, R.string.menu_downloads);
        assertEquals(activity.downloadTab, activity.tabManager.cookieRequest.page);
        assertEquals(2, activity.tabManager.size());
        tap(activity, R.string.menu_new_tab);
        assertEquals(3, activity.tabManager.size());
        // Back to the first tab, whose web view is the one checked for the reload.
        activity.tabManager.switchTo(0);
        tap(activity, R.string.menu_reload);
        assertEquals(1, shadowOf(activity.tabManager.cookieRequest.webView).getReloadInvocations());
        // The pinned shortcut's id is a decoded prefix followed by PAGE's hashCode, so each URL
        // gets its own id; a toast follows.
        tap(activity, R.string.menu_shortcut);
        assertEquals(StringDecoder.decode(-154036285638482L) + PAGE.hashCode(),
                activity.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getId());
        assertEquals(activity.getString(R.string.jd), ShadowToast.getTextOfLatestToast());
        DrawerLayout drawers = activity.findViewById(R.id.drawer_layout);
        // Tabs opens the start drawer and bookmarks opens the end drawer; settle lets each slide
        // finish before isDrawerOpen is read.
        tap(activity, R.string.menu_tabs);
        settle(drawers);
        assertTrue(drawers.isDrawerOpen(Gravity.START));
        drawers.closeDrawers();
        settle(drawers);
        tap(activity, R.string.menu_bookmarks);
        settle(drawers);
        assertTrue(drawers.isDrawerOpen(Gravity.END));
        Intent reading = tap(activity, R.string.menu_reading);
        assertEquals("web.browser.network.reading.activity.ReadingActivity", started(reading));
        // The reading screen receives the page URL under the "url" extra.
        assertEquals(PAGE, reading.getStringExtra("url"));
        assertEquals("web.browser.network.settings.activity.SettingsActivity", started(tap(activity, R.string.menu_settings)));
        Intent mode = tap(activity, R.string.menu_mode);
        assertEquals("web.browser.network.wood.launcher.ModeActivity", started(mode));
        // The mode screen is started with 0 under a decoded extra key; -1 is the default returned
        // if the key is missing.
        assertEquals(0, mode.getIntExtra(StringDecoder.decode(-43105870317394L), -1));
        Intent openWith = tap(activity, R.string.menu_open_in_app);
        // Open in app wraps an ACTION_VIEW intent for PAGE in a chooser.
        assertEquals(Intent.ACTION_VIEW, openWith.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        assertEquals(PAGE, openWith.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());
    }

    /**
     * labels() takes indexes into this array: e.g. 0 is new tab, 1 incognito, 13 exit, 14 prefixed
     * and 15 open in app.
     */
    private static final int[] LABELS = {R.string.menu_new_tab, R.string.menu_incognito, R.string.menu_share,
            R.string.menu_hide_page, R.string.menu_history, R.string.menu_downloads, R.string.menu_tabs,
            R.string.menu_reload, R.string.menu_shortcut, R.string.menu_bookmarks, R.string.menu_reading,
            R.string.menu_settings, R.string.menu_mode, R.string.menu_exit, R.string.menu_prefixed,
            R.string.menu_open_in_app};

    /**
     * Maps each index through LABELS to its string in the app's resources, keeping the given
     * order.
     */
    private static List<String> labels(int... ids) {
        List<String> labels = new ArrayList<>();
        for (int id : ids) {
            labels.add(RuntimeEnvironment.getApplication().getString(LABELS[id]));
        }
        return labels;
    }

    private static <T extends BrowserActivity> T start(Class<T> type, String qualifiers) {
        // The qualifiers set screen width and orientation for every activity built afterwards, so
        // each call replaces the configuration used by the one before.
        RuntimeEnvironment.setQualifiers(qualifiers);
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void tabletLandscapeIncognitoAndAdsStatesShowTheEntriesTheirTapsRun() {
        MainActivity tablet = start(MainActivity.class, "sw720dp-port");
        // On a tablet the phone's order is reversed, with mode first and new tab last, and neither
        // incognito nor open in app is shown.
        assertEquals(labels(12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 0), entries(tablet));
        tap(tablet, R.string.menu_new_tab);
        assertEquals(2, tablet.tabManager.size());

        MainActivity tabletLandscape = start(MainActivity.class, "sw720dp-land");
        // A landscape tablet adds the prefixed entry (14) between hide page and share.
        assertEquals(labels(12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 14, 2, 0), entries(tabletLandscape));
        tap(tabletLandscape, R.string.menu_prefixed);
        // The prefixed entry loads a decoded string followed by about:blank.
        assertEquals(StringDecoder.decode(-43032855873362L) + "about:blank",
                shadowOf(tabletLandscape.tabManager.cookieRequest.webView).getLastLoadedUrl());

        MainActivity landscape = start(MainActivity.class, "sw320dp-land");
        // A landscape phone keeps the phone's order, puts prefixed after share and ends with open
        // in app.
        assertEquals(labels(0, 2, 14, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 15), entries(landscape));
        // Another app opens the page: "open in app" comes in at the phone's fifth place.
        MainActivity phone = start(MainActivity.class, "sw320dp-port");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE));
        ResolveInfo other = new ResolveInfo();
        other.activityInfo = new ActivityInfo();
        other.activityInfo.packageName = "other.app";
        other.activityInfo.name = "other.app.Viewer";
        shadowOf(phone.getPackageManager()).addResolveInfoForIntent(view, other);
        phone.loadUrl(PAGE);
        // Open in app also stays at the end, so index 15 appears twice.
        assertEquals(labels(0, 2, 3, 15, 4, 5, 6, 7, 8, 9, 10, 11, 12, 15), entries(phone));
        assertEquals("web.browser.network.history.HistoryActivity", started(tap(phone, R.string.menu_history)));
        // With ads off, the phone keeps its incognito entry.
        AdConfig.adsEnabled = false;
        try {
            assertEquals(labels(0, 1, 2, 3, 15, 4, 5, 6, 7, 8, 9, 10, 11, 12, 15), entries(phone));
            assertEquals("web.browser.network.IncognitoActivity", started(tap(phone, R.string.menu_incognito)));
        } finally {
            // Restored in finally so a failed assert cannot leave the static flag off for later
            // tests.
            AdConfig.adsEnabled = true;
        }

        IncognitoActivity incognito = start(IncognitoActivity.class, "sw320dp-port");
        // Incognito on a phone drops share, history, downloads and mode and ends with exit.
        assertEquals(labels(0, 3, 6, 7, 8, 9, 10, 11, 13), entries(incognito));
        tap(incognito, R.string.menu_exit);
        // Exit finishes the incognito activity.
        assertTrue(incognito.isFinishing());
        IncognitoActivity incognitoTablet = start(IncognitoActivity.class, "sw720dp-port");
        // The incognito tablet shows the same set reversed, with exit first.
        assertEquals(labels(13, 11, 10, 9, 8, 7, 6, 3, 0), entries(incognitoTablet));
        tap(incognitoTablet, R.string.menu_new_tab);
        assertEquals(2, incognitoTablet.tabManager.size());
    }
}
