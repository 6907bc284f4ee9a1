/*
 * Shared stateless ValueCallback whose INSTANCE drops every result it receives.
 */
package app.webview.handlers;

import android.webkit.ValueCallback;

public final class NoOpValueCallback implements ValueCallback {
    public static final NoOpValueCallback INSTANCE = new NoOpValueCallback();

    // Ignores the received value
    @Override
    public final void onReceiveValue(Object value) {
        // The cast makes a non-String value throw ClassCastException.
        String unused = (String) value;
    }
}
