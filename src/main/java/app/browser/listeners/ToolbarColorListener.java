/*
 * Receives an asynchronous Palette result and animates the toolbar from the activity's current UI
 * color to a color taken from it. It picks the vibrant color, forces it opaque and may blend it
 * with the default. It then runs a 300 ms ToolbarColorAnimation on the toolbar layout.
 */
package app.browser.listeners;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.palette.graphics.Palette;

import web.browser.network.R;
import web.browser.network.browser.activity.BrowserActivity;

import app.browser.core.utils.ColorHelper;
import kotlin.jvm.internal.Intrinsics;
import protect.strings.decoder.StringDecoder;

public final class ToolbarColorListener implements Palette.PaletteAsyncListener {
    public final int defaultColor;

    public final BrowserActivity activity;

    public final Drawable startDrawable;

    public ToolbarColorListener(int defaultColor, BrowserActivity activity, Drawable startDrawable) {
        this.defaultColor = defaultColor;
        this.activity = activity;
        this.startDrawable = startDrawable;
    }

    @Override
    public final void onGenerated(Palette palette) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(-235898362300242L));
        // A null palette falls back to defaultColor. getVibrantColor also returns defaultColor
        // when no vibrant swatch was found.
        int color = palette != null ? palette.getVibrantColor(defaultColor) : defaultColor;

        // Setting alpha to 255 keeps the color opaque, e.g. 0x80336699 becomes 0xff336699.
        color = color | 0xff000000;

        // In dark theme every color is blended with defaultColor at 0.25. In light theme only
        // colors ColorHelper rates too dark are blended.
        if (!activity.isLightTheme || ColorHelper.isColorTooDark(color)) {
            color = ColorHelper.mixColors(defaultColor, color, 0.25f);
        }
        Window window = activity.getWindow();
        if (!activity.isLightTheme) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        // Both animation ends pass through resolveColor with defaultColor as the fallback.
        int startColor = activity.resolveColor(activity.currentUiColor, defaultColor);
        int finalColor = activity.resolveColor(color, defaultColor);

        Animation animation = new ToolbarColorAnimation(activity, color, startDrawable, startColor, finalColor, window);
        animation.setDuration(300);

        LinearLayout toolbarLayout = (LinearLayout) activity.findCachedViewById(R.id.toolbar_layout);
        toolbarLayout.startAnimation(animation);
    }
}
