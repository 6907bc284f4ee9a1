/*
 * Handles a consent failure by ignoring the reported status and continuing the launcher's startup
 * through loadServerConfig on the host activity.
 */
package app.core.common.mediation.callbacks;

import ads.mediation.ConsentController;

import web.browser.network.wood.launcher.ProxyLauncherActivity;

public class ConsentErrorCallback implements ConsentController.ConsentCallback {

    public final ProxyLauncherActivity host;

    public ConsentErrorCallback(ProxyLauncherActivity host) {
        this.host = host;
    }

    @Override
    public void onFailure(int consentStatus) {
        host.loadServerConfig();
    }
}
