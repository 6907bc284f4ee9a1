/*
 * Runs ProxyLauncherActivity against a LocalServer started on a free port, with AppConfig.baseUrl
 * pointed at it before each test and the server stopped after. The launcher fetches its proxy list
 * on a background thread, so await idles the main looper until a value appears. opened peeks at
 * the started intent without consuming it. Tests cover consent followed by the served list, the
 * consent path when no form comes, and a down server whose dialog retries.
 */
package web.browser.network.wood.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import java.net.URI;
import java.util.function.Supplier;

import localserver.LocalServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ads.mediation.ConsentController;
import app.browser.core.ads.AppConfig;
import app.core.common.mediation.callbacks.ConsentErrorCallback;
import data.local.prefs.store.Preferences;
import protect.strings.decoder.StringDecoder;
import web.browser.network.wood.model.ProxyList;

@RunWith(RobolectricTestRunner.class)
public class ProxyLauncherActivityTest {
    private static final String HOME = "web.browser.network.wood.launcher.HomeActivity";
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and baseUrl is then set to the real address so
        // the app's requests go here. The static field keeps this value after the test ends.
        server = LocalServer.start(AppConfig.baseUrl, 0);
        AppConfig.baseUrl = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper while the download thread works, until something is there. */
    private static <T> T await(Supplier<T> what) throws InterruptedException {
        // 500 rounds of 10 ms give about five seconds; if nothing arrives it returns null, and the
        // caller's assertion fails.
        for (int i = 0; i < 500 && what.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return what.get();
    }

    private static String opened(ProxyLauncherActivity launcher) throws InterruptedException {
        // peekNextStartedActivity leaves the intent queued, so a later check still sees it.
        Intent next = await(() -> shadowOf(launcher).peekNextStartedActivity());
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void consentThenTheServedProxyListLeadToTheHomeScreen() throws Exception {
        ProxyLauncherActivity launcher = Robolectric.setupActivity(ProxyLauncherActivity.class);
        assertEquals(HOME, opened(launcher));
        assertTrue(launcher.isFinishing());
        // The launcher keeps the two entries the server sent.
        assertEquals(2, launcher.proxyList.size());
        // The stored JSON sits under a key from the decoder and is parsed back into a ProxyList to
        // check the saved fields.
        ProxyList stored = new Gson().fromJson(Preferences.Store.getString(launcher, StringDecoder.decode(-21197242140498L)), ProxyList.class);
        assertEquals(3128, stored.port);
        assertEquals("user", stored.username);
        assertEquals(7L, stored.status);
    }

    @Test
    public void consentInTheEeaGoesOnToTheServerListWhenNoFormComes() throws Exception {
        ProxyLauncherActivity launcher = Robolectric.buildActivity(ProxyLauncherActivity.class).get();
        // The activity is only built, so only this consent request runs, with no onCreate; it
        // still ends on the home screen.
        new ConsentController(launcher, new ConsentErrorCallback(launcher)).requestConsentInfo(false);
        assertEquals(HOME, opened(launcher));
    }

    @Test
    public void aServerThatIsDownGivesADialogWhoseButtonTriesAgain() throws Exception {
        // Stopping the server first makes the launcher's first fetch fail.
        server.stop();
        ProxyLauncherActivity launcher = Robolectric.setupActivity(ProxyLauncherActivity.class);
        AlertDialog dialog = await(() -> (AlertDialog) ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        // While the dialog shows, no next screen has been started.
        assertEquals(null, shadowOf(launcher).peekNextStartedActivity());

        // Restarts on the same port taken from the base URL set in startServer, so the retry
        // reaches it; reassigning server lets the @After hook stop this new one.
        server = LocalServer.start(AppConfig.baseUrl, URI.create(AppConfig.baseUrl).getPort());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(HOME, opened(launcher));
    }
}
