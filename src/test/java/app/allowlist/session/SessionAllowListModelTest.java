/*
 * Checks SessionAllowListModel through the dependency graph. Each call to loaded builds a new
 * component, and so a new model that reads the stored list. Adding pages keeps their host once, a
 * fresh model sees the same set, and removing any page of that host drops the host from both.
 */
package app.allowlist.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.core.common.listener.AppListener;
import app.network.ActivityComponent;
import app.network.ModuleBuilder;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionAllowListModelTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void runDiskWorkInline() {
        // IO work runs on the calling thread, so the stored list is read and written before each
        // call returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        // Restores the default schedulers so the inline handler does not carry over into other
        // tests.
        RxJavaPlugins.reset();
    }

    /** A new model, which loads the stored list. */
    private SessionAllowListModel loaded() {
        return ((ActivityComponent) new ModuleBuilder().application(app).setListener((AppListener) app).build()).allowListProvider.get();
    }

    @Test
    public void addingAndRemovingAPageUpdatesTheStoredListAndTheSet() {
        SessionAllowListModel model = loaded();
        model.add("https://news.example/today");
        model.add("https://news.example/again");
        // Two pages of one host give a single entry, because the set holds hosts, not URLs.
        assertEquals(Collections.singleton("news.example"), model.allowedHosts);
        assertEquals(Collections.singleton("news.example"), loaded().allowedHosts);
        assertTrue(model.isAllowed("https://news.example/"));
        // A different path on the same host still removes the host, since only the host is
        // compared.
        model.remove("https://news.example/later");
        assertFalse(model.isAllowed("https://news.example/"));
        assertTrue(loaded().allowedHosts.isEmpty());
    }
}
