/*
 * Guards values a builder requires: a null value throws IllegalStateException naming the type,
 * such as "android.content.Context must be set".
 */
package lib.support.ads.settings.prefs;

/**
 * Checks for the component builder.
 */
public final class AdPreferences {
    private AdPreferences() {
    }

    /** Throws IllegalStateException when a value the builder needs was never set. */
    public static <T> void checkRequirement(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
