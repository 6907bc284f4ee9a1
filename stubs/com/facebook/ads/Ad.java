// Stand-in for Facebook Audience Network's Ad, with the load config its ads are loaded with.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public interface Ad {
    /** Builder and built config in one: it carries the listener that a load answers. */
    final class LoadConfig {
        private AdListener listener;

        public LoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }

        /** Answers the load with "no fill" on the main looper. */
        void answerNoFill(Ad ad) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onError(ad, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
                }
            });
        }
    }
}
