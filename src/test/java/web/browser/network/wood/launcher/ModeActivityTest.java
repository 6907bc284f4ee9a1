/*
 * Checks ModeActivity. A mode passed as an intent extra, under a key from the decoder, preselects
 * its radio button, and a click stores the chosen ProxyMode and finishes the screen. Without the
 * extra, the stored mode is shown.
 */
package web.browser.network.wood.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.browser.core.model.ProxyMode;
import app.browser.core.settings.AppSettings;
import protect.strings.decoder.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class ModeActivityTest {
    private static ModeActivity open(Intent intent) {
        return Robolectric.buildActivity(ModeActivity.class, intent).setup().get();
    }

    private static boolean checked(ModeActivity screen, int id) {
        return ((RadioButton) screen.findViewById(id)).isChecked();
    }

    @Test
    public void showsThePassedOrStoredModeAndStoresTheChosenOne() {
        Intent fromMenu = new Intent(RuntimeEnvironment.getApplication(), ModeActivity.class)
                .putExtra(StringDecoder.decode(-43105870317394L), 1);
        ModeActivity screen = open(fromMenu);
        assertTrue(checked(screen, R.id.mode_auto));
        screen.findViewById(R.id.mode_all).performClick();
        assertEquals(ProxyMode.ALL, new AppSettings(screen).proxyMode());
        assertTrue(screen.isFinishing());

        // With no extra, the screen shows the stored mode, ALL from the click above.
        assertTrue(checked(open(new Intent(RuntimeEnvironment.getApplication(), ModeActivity.class)), R.id.mode_all));
    }
}
