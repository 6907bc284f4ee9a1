/*
 * Runnable that records a new page scale and pushes it into the page as JavaScript. The script
 * carries the scale relative to the page's base scale, and its result goes to a callback holding
 * the same PageState.
 */
package app.webview.handlers;

import android.webkit.WebView;
import app.webview.core.settings.Settings;
import kotlin.jvm.internal.Intrinsics;
import protect.strings.decoder.StringDecoder;

public final class ScaleUpdateRunnable implements Runnable {

    public final PageState page;
    public final float scale;
    public final WebView webView;

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(page, StringDecoder.decode(-494652962015058L));
        Intrinsics.checkNotNullParameter(webView, StringDecoder.decode(-494622897243986L));
        page.pageScale = scale;
        // For example, scale 1.5 with baseScale 1.0 gives a ratio of 1.5, which is placed between
        // the settings script and a fixed suffix.
        float ratio = scale / page.baseScale;
        StringBuilder sb = new StringBuilder();
        Settings settings = page.settings;
        // settings is a late-initialized PageState property. If it is unset, pageScale has already
        // been updated, but no script runs and UninitializedPropertyAccessException is thrown.
        if (settings != null) {
            // evaluateJavascript runs asynchronously, and ResetFlagCallback, built with this page,
            // receives the script's result.
            webView.evaluateJavascript(sb.append(settings.getScript()).append(ratio).append(StringDecoder.decode(-494579947571026L)).toString(), new ResetFlagCallback(page));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-445638795233106L));
            throw null;
        }
    }

    public ScaleUpdateRunnable(PageState page, float scale, WebView webView) {
        this.page = page;
        this.scale = scale;
        this.webView = webView;
    }
}
