/*
 * Runs the User Messaging Platform consent flow for one activity. The constructor builds default
 * request parameters and gets the consent information. requestConsentInfo then asks for a consent
 * status update. On success, loadConsentForm hands form loading to ConsentFormController and
 * ConsentFormFailureListener. On failure, or when the form fails to load, the code reports to the
 * ConsentCallback.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.lang.ref.WeakReference;

public class ConsentController {
    /**
     * This is a weak reference, so the activity can be collected. Every later step checks it and
     * stops quietly once it is gone.
     */
    public WeakReference<Activity> activityRef;
    public String tag = ConsentController.class.getSimpleName();
    public ConsentCallback callback;
    public ConsentInformation consentInfo;
    public ConsentForm consentForm;
    public ConsentRequestParameters requestParameters;

    /**
     * The activity must still be alive here, because consentInfo is obtained from
     * activityRef.get() without a null check.
     */
    public ConsentController(Activity activity, ConsentCallback callback) {
        activityRef = new WeakReference<>(activity);
        this.callback = callback;

        ConsentRequestParameters.Builder parametersBuilder = new ConsentRequestParameters.Builder();
        requestParameters = parametersBuilder.build();
        consentInfo = UserMessagingPlatform.getConsentInformation(activityRef.get());
    }

    /**
     * With shouldDebug true, stored consent data is wiped before the update request, so the flow
     * runs as if consent had never been given.
     */
    public void requestConsentInfo(boolean shouldDebug) {

        if (activityRef.get() == null)
            return;

        if (shouldDebug) {
            consentInfo.reset();
        }

        // Success loads the form; failure reports the consent status to the callback
        consentInfo.requestConsentInfoUpdate(activityRef.get(), requestParameters,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        loadConsentForm(ConsentController.this);
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        // The callback receives the stored status that consentInfo currently
                        // holds, not anything taken from formError.
                        callback.onFailure(consentInfo.getConsentStatus());
                    }
                });
    }

    /**
     * This is static and takes the controller explicitly, so the anonymous success listener can
     * call it with ConsentController.this.
     */
    public static void loadConsentForm(ConsentController controller) {
        if (controller.activityRef.get() != null) {
            Context context = controller.activityRef.get();
            ConsentFormController successListener = new ConsentFormController(controller);
            ConsentFormFailureListener failureListener = new ConsentFormFailureListener(controller);
            UserMessagingPlatform.loadConsentForm(context, successListener, failureListener);
        }
    }

    /**
     * This is the only outcome the controller reports directly. The status may come from
     * consentInfo or be a fixed code.
     */
    public interface ConsentCallback {
        void onFailure(int consentStatus);
    }
}
