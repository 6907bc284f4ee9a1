package web.browser.network.wood.vpn.core;

import android.net.VpnService;

/**
 * The app's VPN service. So far only its state, which the download list reads.
 */
public class LocalVpnService extends VpnService {
    public static volatile boolean isVpnRunning;
}
