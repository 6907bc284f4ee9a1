// Stand-in for the StartApp SDK entry point: initialization does nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
