/*
 * Builds a hint when show is called and adds it to the activity's content frame as a
 * white-on-translucent-black TextView, with the title and subtitle on two lines. While the target
 * view is still reachable, the hint lines up with the target's left edge and its bottom. Otherwise
 * it sits in the frame's top-left corner. A tap removes it only when closeOnTouch is TRUE, and an
 * animated flag of TRUE fades it in from transparent.
 */
package showcase.ui.widget;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xnx.browser.proxy.vpn.jampargeu.R;

/**
 * Shows a showcase hint: a box with the title and subtitle over the screen, just below the target
 * view, removed by a touch when closeOnTouch is set.
 */
public class ShowcaseBuilder {
    public final ShowcaseConfig config;

    public ShowcaseBuilder(ShowcaseConfig config) {
        this.config = config;
    }

    public void show() {
        final FrameLayout content = config.activity.findViewById(android.R.id.content);
        TextView hint = new TextView(config.activity);
        hint.setId(R.id.showcase_hint);
        hint.setText(config.title + "\n" + config.subtitle);
        hint.setTextColor(Color.WHITE);
        hint.setBackgroundColor(0xE0000000);
        hint.setPadding(24, 24, 24, 24);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View target = config.targetView != null ? config.targetView.get() : null;
        if (target != null) {
            int[] targetAt = new int[2];
            int[] contentAt = new int[2];
            target.getLocationInWindow(targetAt);
            content.getLocationInWindow(contentAt);
            // Window coordinates minus the frame's corner give margins relative to the frame: a
            // target at (40, 300) with height 56, in a frame at (0, 80), gives margins 40 and 276.
            params.leftMargin = targetAt[0] - contentAt[0];
            params.topMargin = targetAt[1] - contentAt[1] + target.getHeight();
        }
        if (Boolean.TRUE.equals(config.closeOnTouch)) {
            hint.setOnClickListener(content::removeView);
        }
        content.addView(hint, params);
        if (Boolean.TRUE.equals(config.animated)) {
            hint.setAlpha(0f);
            hint.animate().alpha(1f);
        }
    }
}
