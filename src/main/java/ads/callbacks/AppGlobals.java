/*
 * Holds one static Context, written from outside; the private constructor rules out instances.
 */
package ads.callbacks;

import android.content.Context;

/**
 * The running application, set when it starts.
 */
public final class AppGlobals {
    public static Context current;

    private AppGlobals() {
    }
}
