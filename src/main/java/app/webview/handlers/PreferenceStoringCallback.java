package app.webview.handlers;

import android.content.SharedPreferences;
import android.webkit.ValueCallback;
import ads.mediation.AdConfig;
import protect.strings.decoder.StringDecoder;

public final class PreferenceStoringCallback implements ValueCallback {
    public final PageState browserState;

    @Override
    public final void onReceiveValue(Object value) {
        PageState browserState = this.browserState;
        String data = (String) value;

        // The file is named by AdConfig.packageName and mode 0 is private. A null result
        // makes putString remove the key.
        SharedPreferences.Editor editor = browserState.context.getSharedPreferences(AdConfig.packageName, 0).edit();
        editor.putString(StringDecoder.decode(-501254326749010L), data);
        editor.apply();
    }

    public PreferenceStoringCallback(PageState browserState) {
        this.browserState = browserState;
    }
}
