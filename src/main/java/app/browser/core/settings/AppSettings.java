/*
 * Reads and writes the user's settings in the default SharedPreferences, one key each, through
 * Delegate objects. The named getters and setters call a Delegate, and several getters are aliases
 * of the same value. Kotlin code uses the public delegates as property delegates, and the stored
 * type follows each delegate's default value.
 */
package app.browser.core.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import ads.callbacks.AdType;
import ads.callbacks.core.DisplayMode;
import app.browser.core.model.ProxyMode;
import app.browser.core.ui.LoadMode;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * The user's settings, kept in the app's default preferences file. Settings that callers reach
 * as Kotlin delegated properties are public Delegate fields.
 */
public class AppSettings {
    /**
     * Kotlin's table of the delegated properties, passed to the delegates with each call. The
     * delegates keep their own keys, so the entries stay empty. In use: 0 hosts source, 1 PIN,
     * 2 load mode, 8 password, 13 test mode, 81 JS bridge, 84 script identity.
     */
    public static final KProperty<?>[] delegatedProperties = new KProperty<?>[85];

    /**
     * These field initializers run before the constructor body assigns preferences; that works
     * because a Delegate reads preferences only when called.
     */
    public final Delegate<String> hostsSource = new Delegate<>("hostsSource", "");
    public final Delegate<String> pinDelegate = new Delegate<>("pin", "");
    public final Delegate<String> passwordDelegate = new Delegate<>("password", "");
    public final Delegate<Boolean> testModeDelegate = new Delegate<>("testMode", false);
    public final Delegate<String> jsBridge = new Delegate<>("jsBridge", "");
    public final Delegate<String> scriptIdentity = new Delegate<>("scriptIdentity", "");
    public final Delegate<LoadMode> loadModeDelegate = new Delegate<>("loadMode", LoadMode.NONE);

    private final Delegate<ProxyMode> proxyMode = new Delegate<>("proxyMode", ProxyMode.NONE);
    private final Delegate<AdType> theme = new Delegate<>("theme", AdType.LIGHT);
    private final Delegate<Boolean> adsEnabled = new Delegate<>("adsEnabled", true);
    private final Delegate<Boolean> cookiesEnabled = new Delegate<>("cookiesEnabled", true);
    private final Delegate<Boolean> incognitoCookiesEnabled = new Delegate<>("incognitoCookiesEnabled", false);
    private final Delegate<String> homepage = new Delegate<>("homepage", "about:blank");
    private final Delegate<Boolean> showcaseButtonEnabled = new Delegate<>("showcaseButtonEnabled", true);
    /**
     * Stored under the key baseUrl; in this class hostList and setHostList are its only reader and
     * writer.
     */
    private final Delegate<String> hostList = new Delegate<>("baseUrl", "");
    private final Delegate<DisplayMode> displayMode = new Delegate<>("displayMode", DisplayMode.STANDARD);
    private final Delegate<Boolean> externalLinkEnabled = new Delegate<>("externalLinkEnabled", true);
    private final Delegate<Boolean> activityMode = new Delegate<>("activityMode", true);

    private final Context context;
    private final SharedPreferences preferences;

    public AppSettings(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public ProxyMode proxyMode() {
        // Delegate ignores its property argument, so null is passed; the table entries are null
        // too.
        return proxyMode.getValue(this, null);
    }

    /**
     * getVpnMode and getMode both return the same proxyMode setting.
     */
    public ProxyMode getVpnMode() {
        return proxyMode();
    }

    public ProxyMode getMode() {
        return proxyMode();
    }

    public void setProxyMode(ProxyMode mode) {
        proxyMode.setValue(this, null, mode);
    }

    public LoadMode mode() {
        return loadModeDelegate.getValue(this, delegatedProperties[2]);
    }

    /** The UI theme. */
    public AdType getThemeMode() {
        return theme.getValue(this, null);
    }

    public void setThemeMode(AdType mode) {
        theme.setValue(this, null, mode);
    }

    /**
     * getThemeName and getAdType read the same theme key as getThemeMode.
     */
    public AdType getThemeName() {
        return getThemeMode();
    }

    public AdType getAdType() {
        return getThemeMode();
    }

    public boolean isTestMode() {
        return testModeDelegate.getValue(this, delegatedProperties[13]);
    }

    public boolean isAdsEnabled() {
        return adsEnabled.getValue(this, null);
    }

    public void setAdsEnabled(boolean enabled) {
        adsEnabled.setValue(this, null, enabled);
    }

    public boolean getCookiesEnabled() {
        return cookiesEnabled.getValue(this, null);
    }

    public boolean getIncognitoCookiesEnabled() {
        return incognitoCookiesEnabled.getValue(this, null);
    }

    public String homepage() {
        return homepage.getValue(this, null);
    }

    public boolean isShowcaseButtonEnabled() {
        return showcaseButtonEnabled.getValue(this, null);
    }

    /** The stored host list. */
    public String hostList() {
        return hostList.getValue(this, null);
    }

    public void setHostList(String hosts) {
        hostList.setValue(this, null, hosts);
    }

    public DisplayMode getDisplayMode() {
        return displayMode.getValue(this, null);
    }

    /** Pages leave the app for another app that handles their link. */
    public boolean isExternalLinkEnabled() {
        return externalLinkEnabled.getValue(this, null);
    }

    /** History and downloads open as screens of their own rather than in a tab. */
    public boolean isActivityMode() {
        return activityMode.getValue(this, null);
    }

    public boolean isTablet() {
        // A smallest width of 600dp or more counts as a tablet: a 411dp phone is not one and an
        // 800dp tablet is, whichever way it is held.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public boolean isLandscape() {
        // Read from the current configuration on each call, so it follows rotation.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** One setting, stored under its own key; a boolean, a string or an enum constant's name. */
    public final class Delegate<T> implements ReadWriteProperty<Object, T> {
        /**
         * Delegate is not static, so it reads the enclosing AppSettings' preferences; key is the
         * entry name in that file.
         */
        private final String key;
        private final T defaultValue;

        Delegate(String key, T defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public T getValue(Object thisRef, KProperty<?> property) {
            // The stored kind follows defaultValue, not T: a Boolean default reads getBoolean, and
            // anything else reads a string.
            if (defaultValue instanceof Boolean) {
                return (T) (Boolean) preferences.getBoolean(key, (Boolean) defaultValue);
            }
            String value = preferences.getString(key, null);
            // An absent key returns the default without writing it back.
            if (value == null) {
                return defaultValue;
            }
            // Enum defaults turn the stored name back into a constant: stored ALL with default
            // ProxyMode.NONE gives ProxyMode.ALL, and a name no constant has throws
            // IllegalArgumentException. getDeclaringClass keeps this working for constants with
            // bodies.
            return defaultValue instanceof Enum ? (T) Enum.valueOf(((Enum) defaultValue).getDeclaringClass(), value) : (T) value;
        }

        @Override
        public void setValue(Object thisRef, KProperty<?> property, T value) {
            SharedPreferences.Editor editor = preferences.edit();
            // Booleans are stored as booleans so getBoolean can read them; everything else is
            // stored as String.valueOf, which for these enums is the constant's name.
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else {
                editor.putString(key, String.valueOf(value));
            }
            // apply writes to disk in the background but updates the in-memory values at once, so
            // the next getValue already sees the new value.
            editor.apply();
        }
    }
}
