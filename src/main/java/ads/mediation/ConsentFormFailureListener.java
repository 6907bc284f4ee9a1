/*
 * Reports a consent form load failure to the owning ConsentController's callback.
 */
package ads.mediation;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentFormFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {

    public final ConsentController controller;

    public ConsentFormFailureListener(ConsentController controller) {
        this.controller = controller;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        // A fixed -13 is passed instead of a status read from consentInfo.
        controller.callback.onFailure(-13);
    }
}
