/*
 * Chooses one of two styles from the stored theme mode before any views exist. It also fetches the
 * settings object lazily, and subclasses read it through userPreferences.
 */
package web.browser.network.browser.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import ads.callbacks.AdType;
import app.browser.core.settings.AppSettings;
import app.network.ActivityComponent;
import lib.common.ui.inject.accessors.SettingsAccessor;

/**
 * A browser screen in the user's theme (light, or dark for the other themes), with the settings.
 */
public abstract class ThemableBrowserActivity extends AppCompatActivity {
    public boolean isLightTheme;
    private AppSettings preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isLightTheme = userPreferences().getThemeMode() == AdType.LIGHT;
        // setTheme has to run before super.onCreate. Otherwise the views the framework builds keep
        // the theme declared in the manifest.
        setTheme(isLightTheme ? R.style.s6 : R.style.s4);
        super.onCreate(savedInstanceState);
    }

    public AppSettings userPreferences() {
        // The first call asks the component's provider, and every later call returns that same
        // instance.
        if (preferences == null) {
            preferences = ((ActivityComponent) SettingsAccessor.getComponent(this)).settingsProvider.get();
        }
        return preferences;
    }
}
