/*
 * Waits on the target's global-layout callbacks until the target has both a width and a height,
 * then unregisters itself and shows the builder's hint once. Each earlier layout pass just
 * returns, because the hint's top is placed from the target's height.
 */
package showcase.ui.widget;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Shows the showcase once its target view has been given a size, then stops listening.
 */
public class ShowcaseLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ShowcaseConfig config;
    public final ShowcaseBuilder builder;
    public final View target;

    public ShowcaseLayoutListener(ShowcaseConfig config, ShowcaseBuilder builder, View target) {
        this.config = config;
        this.builder = builder;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        if (target.getWidth() == 0 || target.getHeight() == 0) {
            return;
        }
        target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        builder.show();
    }
}
