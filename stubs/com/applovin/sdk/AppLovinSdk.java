// Stand-in for the AppLovin SDK entry point: initialization completes at once, no ads are ever served.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public AppLovinAdService getAdService() {
        return new AppLovinAdService();
    }

    /** Calls the listener on the main looper, as a finished initialization. */
    public void initializeSdk(SdkInitializationListener listener) {
        // Nothing is contacted, unlike AppLovin's initialization, which fetches the SDK
        // configuration.
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
