// Stand-in for Google's old Consent SDK: the request location is never in the EEA.
package com.google.ads.consent;

import android.content.Context;

public final class ConsentInformation {
    private static final ConsentInformation instance = new ConsentInformation();

    public static ConsentInformation getInstance(Context context) {
        return instance;
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return false;
    }
}
