/*
 * Stores a list of ad unit ids under a key from CommonUtils.decodeKey and reads it back. The key
 * starts unset, which getString returns as an empty string; putList writes the list as JSON, which
 * CommonUtils.fromJson with StringListTypeToken turns back into an equal list.
 */
package data.local.prefs.store;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.browser.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.mediation.StringListTypeToken;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    @Test
    public void aStoredAdUnitListComesBackFromItsJson() {
        Context context = RuntimeEnvironment.getApplication();
        String key = CommonUtils.decodeKey(context, -151064168269650L);
        assertEquals("", Preferences.Store.getString(context, key));
        ArrayList<String> units = new ArrayList<>(Arrays.asList("unit-a", "unit-b"));
        Preferences.Store.putList(context, key, units);
        assertEquals(units, CommonUtils.fromJson(Preferences.Store.getString(context, key), new StringListTypeToken().getType()));
    }
}
