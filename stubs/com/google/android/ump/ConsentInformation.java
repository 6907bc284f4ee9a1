// Stand-in for Google's UMP consent information: consent is not required, and an update always succeeds.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    private static final int NOT_REQUIRED = 1;

    ConsentInformation() {
    }

    /**
     * Fixed; UMP reports the stored status.
     */
    public int getConsentStatus() {
        return NOT_REQUIRED;
    }

    /**
     * Clears nothing here; UMP resets the stored consent.
     */
    public void reset() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener) {
        new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
