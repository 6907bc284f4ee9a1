/*
 * Carries everything ShowcaseBuilder reads: the activity whose content frame hosts the hint, the
 * two texts, and the target held through a weak reference, so a pending hint does not keep that
 * view reachable.
 */
package showcase.ui.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * What a showcase hint shows and where: title and subtitle, next to the target view.
 */
public class ShowcaseConfig {
    public final Activity activity;
    public String title;
    public String subtitle;
    public WeakReference<View> targetView;
    /** Unset (null) counts as false. */
    public Boolean closeOnTouch;
    public Boolean animated;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public ShowcaseConfig(Activity activity) {
        this.activity = activity;
    }
}
