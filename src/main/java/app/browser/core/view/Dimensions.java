/*
 * Converts dp to pixels using the system display density.
 */
package app.browser.core.view;

import android.content.res.Resources;

/**
 * Screen-size conversions.
 */
public final class Dimensions {
    private Dimensions() {
    }

    /** dp to pixels at the screen's density, rounded to the nearest pixel or else truncated. */
    public static int dpToPx(int dp, boolean round) {
        // Example: 3 dp at density 2.625 is 7.875 px, which gives 8 when rounded and 7 when
        // truncated.
        float px = dp * Resources.getSystem().getDisplayMetrics().density;
        return round ? Math.round(px) : (int) px;
    }
}
