/*
 * Sets up process-wide state in order on creation. It publishes itself in AppGlobals, records the
 * package name, builds the dependency component, wraps the existing default uncaught-exception
 * handler, sends RxJava errors that have nowhere else to go to a shared consumer, and starts the
 * AppLovin SDK.
 */
package web.browser.network;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;

import ads.callbacks.AppGlobals;
import ads.callbacks.ExceptionHandlerWrapper;
import ads.callbacks.PageCacheScope;
import ads.callbacks.ThrowableConsumer;
import ads.mediation.AdConfig;
import app.core.common.listener.AppListener;
import app.network.AppComponent;
import app.network.ModuleBuilder;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * The application: builds the dependency component that SettingsAccessor hands out, and installs
 * the process-wide handlers before any screen starts.
 */
public class BrowserApp extends Application implements AppListener {
    public AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        AppGlobals.current = this;
        // Used as a preferences file name and as an intent package.
        AdConfig.packageName = getPackageName();
        // Built in Application.onCreate, which runs before any activity is created, so activities
        // reading it through SettingsAccessor find it set.
        component = new ModuleBuilder().application(this).setListener(this).build();
        // The previous default handler is handed to the wrapper rather than replaced outright.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandlerWrapper(Thread.getDefaultUncaughtExceptionHandler()));
        RxJavaPlugins.setErrorHandler(ThrowableConsumer.instance);
        AppLovinSdk.getInstance(this).initializeSdk(PageCacheScope.instance);
    }
}
