/*
 * Integer colour arithmetic: a weighted brightness test, and a per-channel linear blend of two
 * colours.
 */
package app.browser.core.utils;

import android.graphics.Color;

/**
 * Colour arithmetic for the toolbar colour.
 */
public final class ColorHelper {
    private ColorHelper() {
    }

    /** True when the perceived brightness (0-255) is below 60. */
    public static boolean isColorTooDark(int color) {
        // The weights 299, 587 and 114 add up to 1000, so the division gives a truncated 0-255
        // brightness. Pure blue scores 255*114/1000 = 29 and counts as too dark; pure red scores
        // 76 and does not.
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 < 60;
    }

    /** amount of color1 and 1 - amount of color2, channel by channel, opaque. */
    public static int mixColors(int color1, int color2, float amount) {
        return Color.rgb(mix(Color.red(color1), Color.red(color2), amount),
                mix(Color.green(color1), Color.green(color2), amount),
                mix(Color.blue(color1), Color.blue(color2), amount));
    }

    private static int mix(int channel1, int channel2, float amount) {
        // Example: channels 200 and 100 at amount 0.25 give 50 + 75 = 125.
        return Math.round(channel1 * amount + channel2 * (1 - amount));
    }
}
