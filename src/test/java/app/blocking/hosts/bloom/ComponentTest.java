/*
 * Checks the host blocker with IO work run inline and the main looper idled after the blocker is
 * built. One test uses the app's own component to see an ad host blocked except on an allowed
 * page. The other builds a new component for each restart. It checks whether the filter is built
 * from the hosts file or taken from the disk cache, and that a changed source forces a rebuild.
 */
package app.blocking.hosts.bloom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import app.browser.core.settings.AppSettings;
import app.core.common.listener.AppListener;
import app.network.ActivityComponent;
import app.network.ModuleBuilder;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import lib.common.ui.inject.accessors.SettingsAccessor;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentTest {
    private static final String AD = "https://pagead2.googlesyndication.com/pagead/show_ads.js";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void runDiskWorkInline() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private static Component started(ActivityComponent component) {
        Component blocker = component.adBlockerProvider.get();
        // Part of the start-up is posted to the main looper; idling runs it so the filter is ready
        // before isBlocked is called.
        shadowOf(Looper.getMainLooper()).idle();
        return blocker;
    }

    /** The blocker of a new component, as after a restart of the app. */
    private Component restarted() {
        return started((ActivityComponent) new ModuleBuilder().application(app).setListener((AppListener) app).build());
    }

    @Test
    public void hostsOfTheHostsFileAreBlockedExceptOnAllowedPages() {
        Component blocker = started((ActivityComponent) SettingsAccessor.getComponent(app));
        // The first argument is the page and the second is the request: the ad script's host is in
        // the hosts file, and the image's host is not.
        assertTrue(blocker.isBlocked("https://news.example/", AD));
        assertFalse(blocker.isBlocked("https://news.example/", "https://example.com/logo.png"));
        blocker.allowList.add("https://news.example/today");
        // Allowing one page of news.example lifts blocking for every page of that host but not for
        // other sites.
        assertFalse(blocker.isBlocked("https://news.example/", AD));
        assertTrue(blocker.isBlocked("https://other.example/", AD));
    }

    @Test
    public void theFilterIsBuiltOnceAndRebuiltWhenTheSourceChanges() {
        // A built filter fills the hosts store; one taken from the disk cache leaves it empty.
        assertFalse(restarted().cacheStore.isEmpty());
        // The first restart in this test built the filter and filled cacheStore. This second one
        // finds the disk cache, leaves cacheStore empty and still blocks.
        Component cached = restarted();
        assertTrue(cached.cacheStore.isEmpty());
        assertTrue(cached.isBlocked("https://news.example/", AD));
        AppSettings settings = cached.preferences;
        // Written through the delegate's setValue with the settings as owner and a null property;
        // the changed source makes the next restart rebuild.
        settings.hostsSource.setValue(settings, null, "another source");
        assertFalse(restarted().cacheStore.isEmpty());
        // After the rebuild the source reads back as the bundled asset, so the unknown source was
        // replaced rather than kept.
        assertEquals("assets/hosts.txt", settings.hostsSource.getValue(settings, null));
    }
}
