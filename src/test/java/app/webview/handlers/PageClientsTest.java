/*
 * Calls the WebViewClient and WebChromeClient of the current tab of a real MainActivity the way
 * WebView would, then answers the dialogs they open. Stubs for the WebView handlers record each
 * reply in the shared answers list, which every test compares with the replies it expects, in
 * order. openBrowser must run first: it turns ads off, runs the io scheduler in place so the hosts
 * filter exists, and takes both clients from the tab's WebView; resetRx then undoes the scheduler
 * change.
 */
package app.webview.handlers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import app.network.ActivityComponent;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import lib.common.ui.inject.accessors.SettingsAccessor;
import web.browser.network.MainActivity;

/** The page clients of a tab in the browser, called as the WebView calls them. */
@RunWith(RobolectricTestRunner.class)
public class PageClientsTest {
    private MainActivity activity;
    private WebView webView;
    private PageState pageClient;
    private WebChromeClient chromeClient;
    /**
     * Replies recorded by the handler stubs, in the order the clients gave them; a fresh list for
     * each test.
     */
    private final List<String> answers = new ArrayList<>();

    @Before
    public void openBrowser() {
        ((ActivityComponent) SettingsAccessor.getComponent(RuntimeEnvironment.getApplication())).settingsProvider.get().setAdsEnabled(false);
        // The hosts filter is built on the io scheduler when the first tab opens.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks the setup posted, so the first tab and its clients exist before they are
        // read.
        ShadowLooper.idleMainLooper();
        webView = activity.tabManager.cookieRequest.webView;
        // The tab's client is a PageState, cast so the tests can read its pageScale, flag and
        // settings.
        pageClient = (PageState) shadowOf(webView).getWebViewClient();
        chromeClient = shadowOf(webView).getWebChromeClient();
    }

    @After
    public void resetRx() {
        // Removes the trampoline io scheduler so it does not carry over into other tests.
        RxJavaPlugins.reset();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Idling after the click lets the work the button starts finish before the test checks
     * answers.
     */
    private static void click(int button) {
        dialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Loads the url, then reports an untrusted-certificate error for it; the handler records
     * proceed or cancel together with that url.
     */
    private SslErrorHandler sslError(String url) {
        webView.loadUrl(url);
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void proceed() {
                answers.add("proceed " + url);
            }

            @Override
            public void cancel() {
                answers.add("cancel " + url);
            }
        };
        pageClient.onReceivedSslError(webView, handler, new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("a", "b", "c", "d"), url));
        return handler;
    }

    @Test
    public void certificateErrorAnswersAreRememberedWhenAsked() {
        // First round: two pages are answered with remember checked, and the third dialog is
        // cancelled without pressing a button.
        sslError("https://self-signed.example/");
        ((CheckBox) dialog().findViewById(R.id.ssl_remember)).setChecked(true);
        click(AlertDialog.BUTTON_POSITIVE);
        sslError("https://expired.example/");
        ((CheckBox) dialog().findViewById(R.id.ssl_remember)).setChecked(true);
        click(AlertDialog.BUTTON_NEGATIVE);
        sslError("https://other.example/");
        Dialog unremembered = dialog();
        unremembered.cancel();
        ShadowLooper.idleMainLooper();
        // Cancelling the dialog counts as a cancel reply, but nothing is remembered for that page.
        assertEquals(List.of("proceed https://self-signed.example/", "cancel https://expired.example/",
                "cancel https://other.example/"), answers);

        // The remembered pages are answered without a dialog; the other one is asked again.
        answers.clear();
        sslError("https://self-signed.example/");
        sslError("https://expired.example/");
        // The two remembered pages opened no dialog, so the latest one is still the dialog
        // cancelled above.
        assertSame(unremembered, dialog());
        sslError("https://other.example/");
        // The unremembered page asks again; that new dialog is left unanswered, so it adds nothing
        // to answers.
        assertNotSame(unremembered, dialog());
        assertEquals(List.of("proceed https://self-signed.example/", "cancel https://expired.example/"), answers);
    }

    @Test
    public void loginSendsTrimmedCredentials() {
        // Host intranet.example, realm staff; the handler records username and password joined by
        // a colon.
        pageClient.onReceivedHttpAuthRequest(webView, new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                answers.add(username + ":" + password);
            }
        }, "intranet.example", "staff");
        ((EditText) dialog().findViewById(R.id.auth_username)).setText(" ann ");
        ((EditText) dialog().findViewById(R.id.auth_password)).setText(" s3cret\t");
        click(AlertDialog.BUTTON_POSITIVE);
        // The leading and trailing spaces and the tab were trimmed from both fields.
        assertEquals(List.of("ann:s3cret"), answers);
    }

    @Test
    public void locationPromptGrantsOrDeniesAndIsKept() {
        // Positive allows and negative refuses; both replies pass retain as true.
        chromeClient.onGeolocationPermissionsShowPrompt("https://maps.example", (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
        click(AlertDialog.BUTTON_POSITIVE);
        chromeClient.onGeolocationPermissionsShowPrompt("https://spy.example", (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of("https://maps.example true true", "https://spy.example false true"), answers);
    }

    /**
     * A request for video capture only, from the given origin; grant checks that it receives
     * exactly the resources asked for.
     */
    private PermissionRequest cameraRequest(String origin) {
        return new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse(origin);
            }

            @Override
            public String[] getResources() {
                return new String[] {RESOURCE_VIDEO_CAPTURE};
            }

            @Override
            public void grant(String[] resources) {
                assertArrayEquals(getResources(), resources);
                answers.add("grant " + origin);
            }

            @Override
            public void deny() {
                answers.add("deny " + origin);
            }
        };
    }

    @Test
    public void cameraRequestGrantedIsKeptForItsOriginAndDeniedOtherwise() {
        // The app itself holds the camera permission before the page asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        chromeClient.onPermissionRequest(cameraRequest("https://meet.example"));
        Dialog asked = dialog();
        click(AlertDialog.BUTTON_POSITIVE);
        // A second request from the granted origin is granted without a dialog: the latest dialog
        // is still the first one.
        chromeClient.onPermissionRequest(cameraRequest("https://meet.example"));
        assertSame(asked, dialog());
        // Another origin gets its own dialog and is refused.
        chromeClient.onPermissionRequest(cameraRequest("https://other.example"));
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of("grant https://meet.example", "grant https://meet.example", "deny https://other.example"), answers);
    }

    @Test
    public void zoomStoresTheScaleAndSendsTheRatioScript() {
        // Scale goes from 2 to 3: pageScale keeps the new value, and the script is the settings
        // script followed by the ratio 3 / 2 = 1.5.
        pageClient.onScaleChanged(webView, 2f, 3f);
        ShadowLooper.idleMainLooper();
        assertEquals(3f, pageClient.pageScale, 0f);
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith(pageClient.settings.getScript() + "1.5"));
        // flag stays set until WebView calls back with the script's result.
        assertTrue(pageClient.flag);
        // Any result, even null, clears it.
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue(null);
        assertFalse(pageClient.flag);
    }

    @Test
    public void linkToANewWindowIsOfferedAsANewTab() {
        // The link under the touch is what onCreateWindow offers; it returns false and shows a
        // snackbar instead of making a window.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://popup.example/"));
        assertFalse(chromeClient.onCreateWindow(webView, false, true, null));
        ShadowLooper.idleMainLooper();
        // The snackbar action opens a second tab, which becomes current and loads the link.
        activity.findViewById(R.id.snackbar_action).performClick();
        assertEquals(2, activity.tabManager.tabs.size());
        assertEquals("https://popup.example/", shadowOf(activity.tabManager.cookieRequest.webView).getLastLoadedUrl());
    }

    private static WebResourceRequest request(String url) {
        // Every method of the proxy returns the parsed url, so the test holds only while the
        // client reads nothing but a Uri from the request; a method with a primitive result would
        // throw.
        return (WebResourceRequest) Proxy.newProxyInstance(PageClientsTest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void requestsToHostsOfTheHostsFileGetAnEmptyAnswer() throws Exception {
        WebViewClient client = pageClient;
        // The page start comes first, as in a real load.
        client.onPageStarted(webView, "https://news.example/", null);
        // A listed host gets a response whose stream is empty: the first read returns -1.
        assertEquals(-1, client.shouldInterceptRequest(webView, request("https://ad.doubleclick.net/ad.js")).getData().read());
        // Null lets WebView fetch other hosts as usual.
        assertNull(client.shouldInterceptRequest(webView, request("https://news.example/logo.png")));
    }
}
