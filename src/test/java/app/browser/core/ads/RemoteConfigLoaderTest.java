/*
 * Loads a config from a MockWebServer with RemoteConfigLoader and records its callbacks as text.
 * load polls until three callbacks arrive, sleeping 10 ms and idling the main looper up to 1000
 * times, because the download ends on another thread and posts its result back. From a valid JSON
 * object each key is stored in the preferences with its type kept. A 404, or a body that is not an
 * object, yields failure.
 */
package app.browser.core.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.browser.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.mediation.StringListTypeToken;
import data.local.prefs.store.Preferences;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigLoaderTest {
    @Rule public final MockWebServer server = new MockWebServer();
    /**
     * Built but not set up, since the loader and the preferences need only a Context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    /** Serves one reply to a load and returns what the callback heard once the download ended. */
    private List<String> load(MockResponse reply) throws InterruptedException {
        server.enqueue(reply);
        List<String> heard = new ArrayList<>();
        new RemoteConfigLoader(activity, server.url("/config").toString(), new RemoteConfigLoader.Callback() {
            @Override public void onFailure() { heard.add("failure"); }
            @Override public void onSuccess() { heard.add("success"); }
            @Override public void onLoading(boolean loading) { heard.add("loading " + loading); }
        }).load(null);
        // Three callbacks end the wait: loading true, loading false and the result. The cap is
        // about ten seconds, after which the list is returned as it stands and the assertion shows
        // what was missing.
        for (int i = 0; i < 1000 && heard.size() < 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return heard;
    }

    @Test
    public void storesEachValueOfTheServedConfigUnderItsKey() throws InterruptedException {
        assertEquals(List.of("loading true", "loading false", "success"), load(new MockResponse().setBody(
                "{\"startAppId\":\"205\",\"refresh\":30,\"splash\":true,\"bannerIds\":[\"a\",\"b\"]}")));
        // The string stays a string, 30 is stored as an int and true as a boolean, each read back
        // with the matching getter.
        assertEquals("205", Preferences.Store.getString(activity, "startAppId"));
        assertEquals(30, Preferences.Store.getInt(activity, "refresh"));
        assertTrue(Preferences.Store.getBoolean(activity, "splash"));
        // The array is stored as its JSON text and parsed back with the string-list type token.
        assertEquals(List.of("a", "b"), CommonUtils.fromJson(Preferences.Store.getString(activity, "bannerIds"), new StringListTypeToken().getType()));
    }

    @Test
    public void aFailedDownloadOrABodyThatIsNotAConfigIsAFailure() throws InterruptedException {
        assertEquals(List.of("loading true", "loading false", "failure"), load(new MockResponse().setResponseCode(404)));
        // A JSON array parses but is not a config object, so it fails like the 404, with loading
        // false still reported before the result.
        assertEquals(List.of("loading true", "loading false", "failure"), load(new MockResponse().setBody("[\"a\"]")));
    }
}
