/*
 * Drives whole browser activities with ads off: the search field and history, incognito cookies,
 * the showcase hint, the VPN button and its icon, a keyboard shortcut and view intents, and the
 * start-up password. start builds and sets up an activity, then idles the main looper.
 * typeAndSubmit and finishPage act on the current tab's WebView, and history reads stored entries
 * on the activity's database scheduler. stopVpn clears LocalVpnService's static state after each
 * test, since the VPN test changes it and later tests would see it.
 */
package web.browser.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.security.Permission;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.browser.core.settings.AppSettings;
import data.local.prefs.store.Preferences;
import app.browser.core.suggestions.HistoryEntry;
import app.network.ActivityComponent;
import lib.common.ui.inject.accessors.SettingsAccessor;
import protect.strings.decoder.StringDecoder;
import ui.flip.FlipAnimation;
import web.browser.network.browser.activity.BrowserActivity;
import web.browser.network.wood.vpn.core.LocalVpnService;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * The settings held by the app component, so writes here reach every activity built later.
     */
    private final AppSettings settings = ((ActivityComponent) SettingsAccessor.getComponent(RuntimeEnvironment.getApplication())).settingsProvider.get();

    @Before
    public void adsOff() {
        // With ads on, the banner's first network needs a hidden system-service name and stops there.
        settings.setAdsEnabled(false);
    }

    @After
    public void stopVpn() {
        // These statics outlive the activity and the service.
        LocalVpnService.isVpnRunning = false;
        LocalVpnService.Instance = null;
    }

    private static <T extends BrowserActivity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Types the text into the search field and submits it; returns the URL the current tab loaded. */
    private static String typeAndSubmit(BrowserActivity activity, String text) {
        activity.searchView.setText(text);
        // IME_ACTION_GO submits the text; the shadow WebView records the URL it was asked to load.
        activity.searchView.onEditorAction(EditorInfo.IME_ACTION_GO);
        return shadowOf(activity.tabManager.cookieRequest.webView).getLastLoadedUrl();
    }

    private static void finishPage(BrowserActivity activity, String url) {
        WebView webView = activity.tabManager.cookieRequest.webView;
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
    }

    private static List<HistoryEntry> history(BrowserActivity activity) {
        // blockingGet blocks until the query on the database scheduler returns its entries.
        return activity.historyModel().loadEntries().subscribeOn(activity.databaseScheduler()).blockingGet();
    }

    @Test
    public void mainActivityLoadsTypedUrlOrSearchAndRecordsHistory() {
        MainActivity activity = start(MainActivity.class);
        assertTrue(CookieManager.getInstance().acceptCookie());
        // A full URL is loaded as typed.
        assertEquals("http://127.0.0.1:8080/page", typeAndSubmit(activity, "http://127.0.0.1:8080/page"));
        finishPage(activity, "http://127.0.0.1:8080/page");
        // After the page finishes, it heads the history and fills the search field.
        assertEquals("http://127.0.0.1:8080/page", history(activity).get(0).getUrl());
        assertEquals("http://127.0.0.1:8080/page", activity.searchView.getText().toString());
        // Plain words go to the search URL, with the space encoded as %20.
        assertEquals(activity.getString(R.string.search_url, "two%20words"), typeAndSubmit(activity, "two words"));
    }

    @Test
    public void incognitoRecordsNoHistoryAndTakesItsOwnCookieSetting() {
        IncognitoActivity activity = start(IncognitoActivity.class);
        // Incognito starts with cookies refused.
        assertFalse(CookieManager.getInstance().acceptCookie());
        typeAndSubmit(activity, "http://127.0.0.1:8080/private");
        finishPage(activity, "http://127.0.0.1:8080/private");
        // Nothing from an incognito page enters history.
        assertTrue(history(activity).isEmpty());
        // With "incognito follows the cookie setting" on, the regular setting applies.
        Preferences.Store.putBoolean(activity, "incognitoFollowsCookieSetting", true);
        // A new incognito activity reads the flag and follows the regular setting, which accepts
        // cookies here.
        start(IncognitoActivity.class);
        assertTrue(CookieManager.getInstance().acceptCookie());
    }

    @Test
    public void showcaseHintShowsOnStartAndClosesOnTouch() {
        MainActivity activity = start(MainActivity.class);
        TextView hint = activity.findViewById(R.id.showcase_hint);
        // The hint text starts with a string from StringDecoder.
        assertTrue(hint.getText().toString().startsWith(StringDecoder.decode(-221437207414610L)));
        hint.performClick();
        // Clicking the hint removes it from the view tree.
        assertNull(activity.findViewById(R.id.showcase_hint));
    }

    @Test
    public void vpnButtonStartsTheServiceAndTheIconFollowsItsState() {
        MainActivity activity = start(MainActivity.class);
        ImageView icon = activity.findViewById(R.id.vpn_icon);
        // The icon starts as the off drawable.
        assertEquals(R.drawable.ic_vpn_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.main_button).performClick();
        // The user grants the VPN permission.
        Intent permission = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(permission, Activity.RESULT_OK, null);
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(LocalVpnService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the start, so the service is created and started by hand, which
        // turns the icon on.
        Robolectric.buildService(LocalVpnService.class, started).create().get().onStartCommand(started, 0, 1);
        assertEquals(R.drawable.ic_vpn_on, flipped(icon, R.drawable.ic_vpn_off));
        // A second click stops the VPN and flips the icon back.
        activity.findViewById(R.id.main_button).performClick();
        assertFalse(LocalVpnService.isVpnRunning);
        assertEquals(R.drawable.ic_vpn_off, flipped(icon, R.drawable.ic_vpn_on));
    }

    /** The icon is swapped by a flip: the old image stays until it has run; then the new one shows, facing front. */
    private static int flipped(ImageView icon, int before) {
        // The flip is running and the old drawable still shows; after idling, rotation is back at
        // 0 degrees within 0.01, and the new drawable is returned.
        assertTrue(icon.getAnimation() instanceof FlipAnimation);
        assertEquals(before, shadowOf(icon.getDrawable()).getCreatedFromResId());
        ShadowLooper.idleMainLooper();
        assertEquals(0f, icon.getRotationY(), 0.01f);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void ctrlShiftPOpensIncognitoAndAViewIntentOpensItsUrl() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Ctrl+Shift+P is consumed and starts IncognitoActivity.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P, 0,
                KeyEvent.META_CTRL_ON | KeyEvent.META_SHIFT_ON)));
        assertEquals(IncognitoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A VIEW intent to the running activity opens its URL in a new tab that becomes current,
        // making two.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:8080/link")));
        assertEquals(2, activity.tabManager.size());
        assertEquals("http://127.0.0.1:8080/link", shadowOf(activity.tabManager.cookieRequest.webView).getLastLoadedUrl());
    }

    @Test
    public void passwordDialogClosesOnTheStoredPasswordAndAWrongOneEndsTheApp() {
        // The start-up password is set straight through its delegate, entry 8 of
        // delegatedProperties.
        settings.passwordDelegate.setValue(settings, AppSettings.delegatedProperties[8], "secret");
        start(MainActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("secret");
        // The right password closes the dialog with no toast.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertNull(ShadowToast.getLatestToast());

        // A second activity asks again; a wrong answer leads to System.exit.
        start(MainActivity.class);
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) second.findViewById(android.R.id.edit)).setText("guess");
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // checkPermission allows everything while checkExit throws, so the exit surfaces as a
        // SecurityException from the looper instead of ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertThrows(SecurityException.class, ShadowLooper::idleMainLooper);
        } finally {
            // Removed in finally so later tests run without it.
            System.setSecurityManager(null);
        }
        // The toast was shown before the exit call.
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
    }
}
