package app.webview.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.ValueCallback;
import ads.mediation.AdConfig;
import protect.strings.decoder.StringDecoder;

public final class PreferenceStoringCallback implements ValueCallback {
    public final PageState browserState;

    @Override
    public final void onReceiveValue(Object value) {
        String data = (String) value;

        // The file is named by AdConfig.packageName and the mode is private. A null result
        // makes putString remove the key.
        SharedPreferences.Editor editor = browserState.context.getSharedPreferences(AdConfig.packageName, Context.MODE_PRIVATE).edit();
        editor.putString(StringDecoder.decode(-501254326749010L), data);
        editor.apply();
    }

    public PreferenceStoringCallback(PageState browserState) {
        this.browserState = browserState;
    }
}
