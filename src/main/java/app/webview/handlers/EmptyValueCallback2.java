/*
 * Stateless ValueCallback whose shared INSTANCE accepts a result and does nothing with it.
 */
package app.webview.handlers;

import android.webkit.ValueCallback;

public final class EmptyValueCallback2 implements ValueCallback {
    public static final EmptyValueCallback2 INSTANCE = new EmptyValueCallback2();

    // Ignores the received value
    @Override
    public final void onReceiveValue(Object value) {
        // A non-String value throws ClassCastException.
        String unused = (String) value;
    }
}
