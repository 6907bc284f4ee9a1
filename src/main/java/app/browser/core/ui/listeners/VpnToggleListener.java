/*
 * Click handler that toggles the local VPN. When LocalVpnService reports it is running, it clears
 * that flag and disconnects. Otherwise it starts the VPN directly, or first asks the user for VPN
 * permission.
 */
package app.browser.core.ui.listeners;

import android.content.Intent;
import android.net.VpnService;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import protect.strings.decoder.StringDecoder;
import web.browser.network.browser.activity.BrowserActivity;
import web.browser.network.wood.vpn.core.LocalVpnService;

public final class VpnToggleListener implements View.OnClickListener {
    public final BrowserActivity activity;

    public VpnToggleListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BrowserActivity browserActivity = this.activity;
        Intrinsics.checkNotNullParameter(browserActivity, StringDecoder.decode(-220908926437202L));
        if (LocalVpnService.isVpnRunning) {
            // The static flag is cleared before disconnecting, so a second click right away takes
            // the start branch.
            LocalVpnService.isVpnRunning = false;
            LocalVpnService.Instance.disconnectVPN();
        } else {
            // A non-null intent means the user still has to grant VPN permission.
            Intent prepare = VpnService.prepare(browserActivity);
            if (prepare == null) {
                browserActivity.startVpn();
            } else {
                // While permission is pending, the prepare intent is set as the activity result
                // under vpnRequestCode and then launched through vpnLauncher; startVpn is not
                // called on this path.
                browserActivity.setResult(browserActivity.vpnRequestCode, prepare);
                browserActivity.vpnLauncher.launch(prepare);
            }
        }
    }
}
