/*
 * Sizes the main button, shows a showcase hint and wires up VPN controls. Both views get a 40 dp
 * width, and the hint targets either the main button or the VPN icon. If that target has not been
 * laid out yet, showing the hint is deferred to a global layout listener. Finally the VPN icon is
 * set from the current VPN state, the main button toggles the VPN on click, and the activity is
 * registered for later VPN status changes.
 */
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

public final class InitViewsRunnable implements Runnable {
    public final BrowserActivity activity;

    public InitViewsRunnable(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(-221467272185682L));
        FrameLayout mainBtnView = activity.findViewById(R.id.main_button);
        FrameLayout titleBackgroundView = activity.findViewById(R.id.title_background);
        // Converts 40 dp to pixels. Both views then receive the main button's own LayoutParams
        // object, so they share the same width setting.
        int viewSize = Dimensions.dpToPx(40,
                true);
        ViewGroup.LayoutParams layoutParams = mainBtnView.getLayoutParams();
        layoutParams.width = viewSize;
        mainBtnView.setLayoutParams(layoutParams);
        titleBackgroundView.setLayoutParams(layoutParams);
        ShowcaseConfig config = new ShowcaseConfig(activity);
        String title = StringDecoder.decode(-221437207414610L);
        config.title = title;
        String subtitle = StringDecoder.decode(-221385667807058L);
        config.subtitle = subtitle;
        // The preference picks the hint target: the main button when enabled, otherwise the VPN
        // icon.
        if (activity.userPreferences().isShowcaseButtonEnabled()) {
            Intrinsics.checkNotNullExpressionValue(mainBtnView, StringDecoder.decode(-221269703690066L));
            config.targetView = new WeakReference<>(mainBtnView);
        } else {
            View targetView = activity.findViewById(R.id.vpn_icon);
            Intrinsics.checkNotNullExpressionValue(targetView, StringDecoder.decode(-221145149638482L));
            config.targetView = new WeakReference<>(targetView);
        }
        // Defaults are filled in only where ShowcaseConfig left these unset, so values it already
        // holds are kept.
        if (config.closeOnTouch == null) {
            config.closeOnTouch = Boolean.TRUE;
        }
        if (config.animated == null) {
            config.animated = Boolean.TRUE;
        }
        ShowcaseBuilder builder = new ShowcaseBuilder(config);
        WeakReference<View> targetView;
        // The target is held through a WeakReference. If the view was already collected, this
        // throws NullPointerException instead of showing the hint.
        if ((targetView = config.targetView) != null) {
            final View target = targetView.get();
            if (target == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (target.getHeight() != 0 && target.getWidth() != 0) builder.show();
            else {
                // Layout hasn't been called yet, so set up a listener to
                // trigger it once the view has a size
                config.layoutListener = new ShowcaseLayoutListener(config, builder
                        , target);
                target.getViewTreeObserver().addOnGlobalLayoutListener(config.layoutListener);
            }
        } else builder.show();
        // The icon reflects the static VPN flag as read at this moment. Later state changes reach
        // the activity through the listener registered below.
        if (LocalVpnService.isVpnRunning)
            ((ImageView) activity.findViewById(R.id.vpn_icon)).setImageResource(R.drawable.ic_vpn_on);
        else
            ((ImageView) activity.findViewById(R.id.vpn_icon)).setImageResource(R.drawable.ic_vpn_off);
        mainBtnView.setOnClickListener(new VpnToggleListener(activity));
        LocalVpnService.addOnStatusChangedListener(activity);
    }
}
