package app.webview.handlers;

import android.webkit.ValueCallback;
import protect.strings.decoder.StringDecoder;

/**
 * Shared stateless result callback for script evaluation that ignores the result.
 */
public final class SilentValueCallback implements ValueCallback {

    public static final SilentValueCallback INSTANCE = new SilentValueCallback();

    /**
     * A null result passes the String cast; a non-String result throws ClassCastException.
     */
    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        // Reads PageState's static marker; the value is not used.
        int i = PageState.stable;
        String decode = StringDecoder.decode(-501207082108754L);
    }
}
