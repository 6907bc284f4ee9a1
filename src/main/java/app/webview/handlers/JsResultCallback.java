/*
 * Handles the string result of a JavaScript evaluation. It drops the first and last characters of
 * the result and stores the rest as the script identity in the app settings. It then evaluates a
 * further decoded script on the same WebView, whose result EmptyValueCallback2 receives.
 */
package app.webview.handlers;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import app.browser.core.settings.AppSettings;
import protect.strings.decoder.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class JsResultCallback implements ValueCallback {
    public final PageState presenter;
    public final WebView webView;

    public JsResultCallback(PageState presenter, WebView webView) {
        this.presenter = presenter;
        this.webView = webView;
    }

    public final void onReceiveValue(Object result) {
        String value = (String) result;
        Intrinsics.checkNotNullParameter(presenter, StringDecoder.decode(-494992264431442L));
        Intrinsics.checkNotNullParameter(webView, StringDecoder.decode(-495013739267922L));
        AppSettings settings = presenter.getSettings();
        // value must have at least two characters, because the next step drops its first and last
        // one and a shorter string makes substring throw. For the result "abc" the identity
        // becomes abc.
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(-494970789594962L));
        // strip the surrounding quotes of the JSON string result
        String identity = value.substring(1, value.length() - 1);
        Intrinsics.checkNotNullExpressionValue(identity, StringDecoder.decode(-494923544954706L));
        Intrinsics.checkNotNullParameter(identity, StringDecoder.decode(-52756661831506L));
        settings.scriptIdentity.setValue(settings, AppSettings.delegatedProperties[84], identity);
        // This runs only after the identity has been stored.
        webView.evaluateJavascript(StringDecoder.decode(-495821193119570L),
                EmptyValueCallback2.INSTANCE);
    }
}
