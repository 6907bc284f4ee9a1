/*
 * Gates every ad request on the UMP consent state, read fresh on each create call, so a consent
 * change applies to the next request.
 */
package app.browser.core.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Builds AdMob requests, none while the user's consent is still required.
 */
public class AdRequestFactory {
    /** UMP's consent status "required". */
    private static final int CONSENT_REQUIRED = 2;

    private final Context context;

    public AdRequestFactory(Context context) {
        this.context = context;
    }

    /** The request for chain type {@code type} (all types take the same one), or null: don't request. */
    public AdRequest create(int type) {
        if (UserMessagingPlatform.getConsentInformation(context).getConsentStatus() == CONSENT_REQUIRED) {
            return null;
        }
        // Any other status, including unknown, gives a plain request with no extras.
        return new AdRequest.Builder().build();
    }
}
