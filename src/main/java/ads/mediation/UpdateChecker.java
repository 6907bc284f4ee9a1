/*
 * Passes the consent SDK's callbacks on to a ConsentStatusListener. check() starts the update with
 * this object as its callback, and either override then forwards one status. The result therefore
 * arrives later, never from check() itself.
 */
package ads.mediation;

import android.content.Context;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

/**
 * Asks the consent SDK for fresh consent information and hands the status on. A failed update
 * hands on UNKNOWN, so the listener still decides how to go on.
 */
public class UpdateChecker implements ConsentInfoUpdateListener {

    public final Context context;
    public final ConsentStatusListener listener;

    public UpdateChecker(Context context, ConsentStatusListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The publisher ids are not in the code, so none are passed. */
    public void check() {
        // An empty id array is passed.
        ConsentInformation.getInstance(context).requestConsentInfoUpdate(new String[0], this);
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // listener is used without a null check, so it must be set when the object is built.
        listener.onStatusChanged(consentStatus);
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
        // The reason text is dropped, so the listener can't tell a failed update from a real
        // UNKNOWN.
        listener.onStatusChanged(ConsentStatus.UNKNOWN);
    }

    public interface ConsentStatusListener {
        void onStatusChanged(ConsentStatus status);
    }
}
