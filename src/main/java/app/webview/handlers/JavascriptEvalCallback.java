/*
 * Receives a JavaScript evaluation result, stores it unquoted in the AppSettings jsBridge
 * property, then runs a second decoded script in the same WebView.
 */
package app.webview.handlers;

import android.webkit.ValueCallback;
import android.webkit.WebView;
import app.browser.core.settings.AppSettings;
import protect.strings.decoder.StringDecoder;

public final class JavascriptEvalCallback implements ValueCallback {
    public final PageState browserState;
    public final WebView webView;

    @Override
    public final void onReceiveValue(Object value) {
        String data = (String) value;

        AppSettings settings = browserState.getSettings();
        // Drop the first and last character (the quotes of the JS result)
        String strippedData = data.substring(1, data.length() - 1);
        settings.jsBridge.setValue(settings, AppSettings.delegatedProperties[81], strippedData);
        // Runs only after the value is stored; its own result goes to EmptyValueCallback.INSTANCE.
        webView.evaluateJavascript(StringDecoder.decode(-500915024332626L), EmptyValueCallback.INSTANCE);
    }

    public JavascriptEvalCallback(PageState browserState, WebView webView) {
        this.browserState = browserState;
        this.webView = webView;
    }
}
