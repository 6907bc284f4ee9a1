package app.webview.handlers;

import android.webkit.ValueCallback;

/**
 * Shared stateless result callback for script evaluation that discards the result.
 */
public final class EmptyValueCallback implements ValueCallback {

    public static final EmptyValueCallback INSTANCE = new EmptyValueCallback();

    /**
     * A null result passes the String cast; a non-String result throws ClassCastException.
     */
    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        // Reads PageState's static marker; the value is not used.
        int i = PageState.stable;
    }
}
