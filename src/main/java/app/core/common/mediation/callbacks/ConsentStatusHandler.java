/*
 * Reacts to a consent status change by choosing, from the request location, whether to ask the
 * Consent SDK for consent info or to skip straight to loading the server config.
 */
package app.core.common.mediation.callbacks;

import ads.mediation.ConsentController;
import ads.mediation.UpdateChecker;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import web.browser.network.wood.launcher.ProxyLauncherActivity;

public class ConsentStatusHandler implements UpdateChecker.ConsentStatusListener {

    public final ProxyLauncherActivity host;

    public ConsentStatusHandler(ProxyLauncherActivity host) {
        this.host = host;
    }


    @Override
    public void onStatusChanged(ConsentStatus status) {

        //Consent SDK Call
        ConsentController consent = new ConsentController(host, new ConsentErrorCallback(host));

        // When the location is known to be outside the EEA, stored consent info is reset and no
        // consent request is made.
        if (ConsentInformation.getInstance(host).isRequestLocationInEeaOrUnknown()) {

            consent.requestConsentInfo(false);
        } else {
            consent.consentInfo.reset();
            host.loadServerConfig();
        }
    }
}
