/*
 * Checks BrowserApp's own setup: ModuleBuilder refuses to build without both an application and a
 * listener, AppSettings values survive into a new AppSettings, and onCreate wraps whatever
 * uncaught-exception handler was installed before it.
 */
package web.browser.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.callbacks.ExceptionHandlerWrapper;
import app.browser.core.model.ProxyMode;
import app.browser.core.settings.AppSettings;
import app.core.common.listener.AppListener;
import app.network.ActivityComponent;
import app.network.ModuleBuilder;
import io.reactivex.plugins.RxJavaPlugins;
import lib.common.ui.inject.accessors.SettingsAccessor;

@RunWith(RobolectricTestRunner.class)
public class BrowserAppTest {
    private final BrowserApp app = (BrowserApp) RuntimeEnvironment.getApplication();

    @Test
    public void theComponentIsNotBuiltWithoutAnApplicationOrAListener() {
        // Each missing part gets its own IllegalStateException, with the message asserted word for
        // word.
        IllegalStateException noApplication = assertThrows(IllegalStateException.class,
                () -> new ModuleBuilder().setListener(app).build());
        assertEquals("android.app.Application must be set", noApplication.getMessage());
        IllegalStateException noListener = assertThrows(IllegalStateException.class,
                () -> new ModuleBuilder().application(app).build());
        assertEquals(AppListener.class.getCanonicalName() + " must be set", noListener.getMessage());
    }

    @Test
    public void settingsWrittenOnTheHomeScreenAreReadBackAndKept() {
        AppSettings settings = ((ActivityComponent) SettingsAccessor.getComponent(app)).settingsProvider.get();
        assertFalse(settings.isTestMode());
        // Test mode is written straight through its delegate, with entry 13 of delegatedProperties
        // as the property.
        settings.testModeDelegate.setValue(settings, AppSettings.delegatedProperties[13], true);
        settings.setProxyMode(ProxyMode.AUTO);
        settings.setHostList("example.org");
        assertTrue(settings.isTestMode());
        // A fresh AppSettings over the same application must see all three values, so they were
        // written to storage and not only held by the first object.
        AppSettings reread = new AppSettings(app);
        assertTrue(reread.isTestMode());
        assertEquals(ProxyMode.AUTO, reread.proxyMode());
        assertEquals("example.org", reread.hostList());
    }

    @Test
    public void aCrashGoesToTheHandlerInstalledBeforeTheAppAndRxErrorsAreDropped() {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> seen = new ArrayList<>();
        // Records what reaches the handler in place before onCreate.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> seen.add(error));
        try {
            app.onCreate();
            // onCreate replaced the handler with an ExceptionHandlerWrapper.
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandlerWrapper);
            // An Rx error with an IOException must not reach the earlier handler; only the crash
            // below does.
            RxJavaPlugins.onError(new IOException("undeliverable"));
            RuntimeException crash = new RuntimeException("crash");
            // A crash handed to the wrapper goes on to the earlier handler exactly once.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(Collections.singletonList(crash), seen);
        } finally {
            // Restores the handler so other tests are not affected.
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
