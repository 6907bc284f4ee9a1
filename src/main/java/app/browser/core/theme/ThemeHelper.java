/*
 * Reads the current theme's background colour through an attribute lookup on each call.
 */
package app.browser.core.theme;

import android.content.Context;
import android.util.TypedValue;

/**
 * Colours of the context's current theme.
 */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    /** The theme's background colour (android:colorBackground). */
    public static int getColor(Context context) {
        TypedValue value = new TypedValue();
        // Passing true follows theme references down to the colour value itself, so data holds the
        // colour and not a resource id.
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        return value.data;
    }
}
