package app.browser.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.lang.ref.WeakReference;

import web.browser.network.browser.activity.BrowserActivity;
import web.browser.network.wood.vpn.core.LocalVpnService;

import app.browser.core.ui.listeners.VpnToggleListener;
import app.browser.core.view.Dimensions;
import showcase.ui.widget.ShowcaseBuilder;
import showcase.ui.widget.ShowcaseConfig;
import showcase.ui.widget.ShowcaseLayoutListener;
import kotlin.jvm.internal.Intrinsics;
import protect.strings.decoder.StringDecoder;

/**
 * Sets the width of the main button and title background, shows a showcase hint, and wires VPN
 * status changes to the activity.
 */
public final class InitViewsRunnable implements Runnable {
    public final BrowserActivity activity;

    public InitViewsRunnable(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final BrowserActivity activity = this.activity;
        ViewGroup.LayoutParams defaultLayoutParams = BrowserActivity.DEFAULT_LAYOUT_PARAMS;
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(-221467272185682L));
        FrameLayout mainBtnView = activity.findViewById(R.id.main_button);
        FrameLayout titleBackgroundView = activity.findViewById(R.id.title_background);
        // 40 dp converted to pixels, used as the width of both views.
        int viewSize = Dimensions.dpToPx(40,
                true);
        ViewGroup.LayoutParams layoutParams = mainBtnView.getLayoutParams();
        layoutParams.width = viewSize;
        mainBtnView.setLayoutParams(layoutParams);
        // Both views receive the same LayoutParams object, so a later change to it affects both.
        titleBackgroundView.setLayoutParams(layoutParams);
        ShowcaseConfig targetsToShowcase = new ShowcaseConfig(activity);
        String title = StringDecoder.decode(-221437207414610L);
        Intrinsics.checkParameterIsNotNull(title, "title");
        targetsToShowcase.title = title;
        String subtitle = StringDecoder.decode(-221385667807058L);
        Intrinsics.checkParameterIsNotNull(subtitle, "subtitle");
        targetsToShowcase.subtitle = subtitle;
        // The preference picks the showcase target: the main button when enabled, otherwise the
        // VPN icon.
        if (activity.getPreferences().isShowcaseButtonEnabled()) {
            Intrinsics.checkNotNullExpressionValue(mainBtnView, StringDecoder.decode(-221269703690066L));
            Intrinsics.checkParameterIsNotNull(mainBtnView, "targetView");
            targetsToShowcase.targetView = new WeakReference<>(mainBtnView);
        } else {
            View targetView = activity.findViewById(R.id.vpn_icon);
            Intrinsics.checkNotNullExpressionValue(targetView, StringDecoder.decode(-221145149638482L));
            Intrinsics.checkParameterIsNotNull(targetView, "targetView");
            targetsToShowcase.targetView = new WeakReference<>(targetView);
        }
        // These defaults only fill unset values, so both end up true unless already set on the
        // config.
        if (targetsToShowcase.closeOnTouch == null) {
            targetsToShowcase.closeOnTouch = Boolean.TRUE;
        }
        if (targetsToShowcase.animated == null) {
            targetsToShowcase.animated = Boolean.TRUE;
        }
        ShowcaseBuilder builder = new ShowcaseBuilder(targetsToShowcase);
        WeakReference<View> targetView;
        // With no target view the showcase is shown immediately.
        if ((targetView = targetsToShowcase.targetView) != null) {
            final View target = targetView.get();
            // A cleared weak reference throws NullPointerException here.
            if (target == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(target, "targetView!!");
            // Showing is deferred until the target has both a width and a height.
            if (target.getHeight() != 0 && target.getWidth() != 0) builder.show();
            else {
                // Layout hasn't been called yet, so set up a listener to
                // trigger it once the view has a size
                targetsToShowcase.layoutListener = new ShowcaseLayoutListener(targetsToShowcase, builder
                        , target);
                target.getViewTreeObserver().addOnGlobalLayoutListener(targetsToShowcase.layoutListener);
            }
        } else builder.show();
        // The icon reflects the VPN state at this moment. Later changes reach the activity through
        // the listener registered below.
        if (LocalVpnService.isVpnRunning)
            ((ImageView) activity.findViewById(R.id.vpn_icon)).setImageResource(R.drawable.ic_vpn_on);
        else
            ((ImageView) activity.findViewById(R.id.vpn_icon)).setImageResource(R.drawable.ic_vpn_off);
        mainBtnView.setOnClickListener(new VpnToggleListener(activity));
        LocalVpnService.addOnStatusChangedListener(activity);
    }
}
