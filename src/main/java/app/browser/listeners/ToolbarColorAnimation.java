/*
 * An Animation that leaves the Transformation untouched and instead recolours the toolbar drawable
 * and the window's status bar on each frame. Each step blends the two colours by the interpolated
 * time, and the last step records color on the activity.
 */
package app.browser.listeners;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.browser.core.utils.ColorHelper;
import web.browser.network.browser.activity.BrowserActivity;

/**
 * Moves the toolbar background and the status bar from startColor to finalColor; at the end the
 * activity's current UI colour is color.
 */
public final class ToolbarColorAnimation extends Animation {
    public final BrowserActivity activity;
    public final int color;
    public final Drawable startDrawable;
    public final int startColor;
    public final int finalColor;
    public final Window window;

    public ToolbarColorAnimation(BrowserActivity activity, int color, Drawable startDrawable, int startColor,
                                 int finalColor, Window window) {
        this.activity = activity;
        this.color = color;
        this.startDrawable = startDrawable;
        this.startColor = startColor;
        this.finalColor = finalColor;
        this.window = window;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Time 0 gives startColor and time 1 gives finalColor. Example: red channels 0 and 200 at
        // time 0.5 give 100. The blend is always opaque.
        int current = ColorHelper.mixColors(finalColor, startColor, interpolatedTime);
        // Only a ColorDrawable is recoloured; the status bar still changes when the drawable is of
        // any other kind.
        if (startDrawable instanceof ColorDrawable) {
            ((ColorDrawable) startDrawable).setColor(current);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(current);
        }
        // currentUiColor is set only once the time reaches exactly 1, so it keeps its earlier
        // value while the animation runs.
        if (interpolatedTime == 1f) {
            activity.currentUiColor = color;
        }
    }
}
