package ads.mediation;

import androidx.annotation.Nullable;

import protect.strings.decoder.StringDecoder;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Listener for the loading of the ad consent form.
 */

public class ConsentFormController implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    /**
     * The consent controller that requested the form.
     */
    public final ConsentController owner;

    /**
     * @param owner the consent controller that requested the form
     */
    public ConsentFormController(ConsentController owner) {
        this.owner = owner;
    }

    /**
     * Invoked when a consent form loads successfully. Shows the form when the consent
     * status is 2; otherwise the current status is passed to the controller's callback.
     *
     * @param consentForm the consent form
     */
    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // The form is stored on the owner before the status check, so the owner keeps it even when
        // it is not shown.
        owner.consentForm = consentForm;
        // Only status 2 shows the form. Any other status goes straight to the owner's failure
        // callback with that status.
        if (owner.consentInfo.getConsentStatus() == 2) {
            // Show the consent form.
            owner.consentForm.show(owner.activityRef.get(),
                    new ConsentForm.OnConsentFormDismissedListener() {
                        @Override
                        public void onConsentFormDismissed(@Nullable FormError formError) {
                            // Dismissal, with or without an error, asks the owner to load the form
                            // again.
                            ConsentController.loadConsentForm(owner);
                        }
                    });
        } else {
            StringDecoder.decode(-210918832506706L);
            owner.callback.onFailure(owner.consentInfo.getConsentStatus());
        }
    }
}
