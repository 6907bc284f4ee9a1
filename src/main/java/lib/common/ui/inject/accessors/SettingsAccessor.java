/*
 * Reaches the dependency component from any context by casting the application context to
 * BrowserApp; any other application class throws ClassCastException.
 */
package lib.common.ui.inject.accessors;

import android.content.Context;

import app.network.AppComponent;
import web.browser.network.BrowserApp;

/**
 * Gives any context the application's dependency component.
 */
public final class SettingsAccessor {
    private SettingsAccessor() {
    }

    public static AppComponent getComponent(Context context) {
        return ((BrowserApp) context.getApplicationContext()).component;
    }
}
