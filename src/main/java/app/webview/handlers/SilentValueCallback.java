/*
 * Shared ValueCallback that takes a String result, decodes a fixed string and discards both.
 */
package app.webview.handlers;

import android.webkit.ValueCallback;
import protect.strings.decoder.StringDecoder;

public final class SilentValueCallback implements ValueCallback {

    public static final SilentValueCallback INSTANCE = new SilentValueCallback();

    @Override
    public final void onReceiveValue(Object value) {
        // A non-String value throws ClassCastException here, while null passes the cast.
        String unused = (String) value;
        String decode = StringDecoder.decode(-501207082108754L);
    }
}
