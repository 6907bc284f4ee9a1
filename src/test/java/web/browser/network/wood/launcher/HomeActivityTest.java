/*
 * Checks the HomeActivity launcher screen, which is loaded by name and set up fresh for each test.
 * The tests cover its ad slot's fallback image, the mode and start buttons that open other screens
 * and re-enable MainActivity, and three switches that write proxy mode, test mode and ads to
 * AppSettings. opened consumes the next started intent from the home activity, so consecutive
 * calls read screens in the order they were started.
 */
package web.browser.network.wood.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.browser.core.model.ProxyMode;
import app.browser.core.settings.AppSettings;

/** HomeActivity and MainActivity are named, not linked: they compile only beside the browser's BrowserActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private static final String MAIN = "web.browser.network.MainActivity";
    /**
     * A field initializer, so each test gets its own freshly set up HomeActivity.
     */
    private final Activity home = Robolectric.setupActivity(homeActivity());

    @SuppressWarnings("unchecked")
    private static Class<Activity> homeActivity() {
        try {
            return (Class<Activity>) Class.forName("web.browser.network.wood.launcher.HomeActivity");
        } catch (ClassNotFoundException e) {
            // Wrapping in AssertionError, an unchecked error, lets the field initializer call this
            // without declaring a checked exception.
            throw new AssertionError(e);
        }
    }

    private String opened() {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withNoFillFromEveryNetworkTheAdSlotEndsOnTheLocalImage() {
        // Only stage 4, reached from stage 3 alone, adds this image: AdMob, then stages 0 to 3 answered no fill.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout slot = home.findViewById(R.id.k8);
        assertEquals(1, slot.getChildCount());
        ImageView image = (ImageView) slot.getChildAt(0);
        // getCreatedFromResId proves the image was inflated from resource R.drawable.i5.
        assertEquals(R.drawable.i5, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theModeButtonOpensTheModeScreenAndStartOpensTheBrowserEnabledAgain() {
        ComponentName main = new ComponentName(home, MAIN);
        PackageManager packages = home.getPackageManager();
        // MainActivity starts disabled in the package manager; the start button must enable it
        // before opening it.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packages.getComponentEnabledSetting(main));
        home.findViewById(R.id.ji).performClick();
        assertEquals(ModeActivity.class.getName(), opened());

        home.findViewById(R.id.jh).performClick();
        assertEquals(MAIN, opened());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packages.getComponentEnabledSetting(main));
        // The home screen finishes itself once the browser is started.
        assertTrue(home.isFinishing());
    }

    @Test
    public void theSwitchesStoreProxyModeTestModeAndAds() {
        // One click each flips every switch from its default: proxy mode goes to AUTO, test mode
        // on and ads off.
        home.findViewById(R.id.re).performClick();
        home.findViewById(R.id.rf).performClick();
        home.findViewById(R.id.rg).performClick();
        AppSettings stored = new AppSettings(home);
        assertEquals(ProxyMode.AUTO, stored.proxyMode());
        assertTrue(stored.isTestMode());
        assertFalse(stored.isAdsEnabled());

        // A second click on the proxy switch sets proxy mode back to NONE, so that switch toggles
        // between the two modes.
        home.findViewById(R.id.re).performClick();
        assertEquals(ProxyMode.NONE, new AppSettings(home).proxyMode());
    }
}
