/*
 * Shared no-op ValueCallback that takes a String result and discards it.
 */
package app.webview.handlers;

import android.webkit.ValueCallback;

public final class EmptyValueCallback implements ValueCallback {

    public static final EmptyValueCallback INSTANCE = new EmptyValueCallback();

    @Override
    public final void onReceiveValue(Object value) {
        // The cast makes any non-String value throw ClassCastException, while null passes.
        String unused = (String) value;
    }
}
