/*
 * Opens one fixed URL in the foreground on click, using the link opener of the client given at
 * construction.
 */
package app.webview.handlers;

import android.view.View;

import app.browser.menu.LinkOpener;
import protect.strings.decoder.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import web.browser.network.view.SmartScrambleChromeClient;

public final class ForegroundActionClickListener implements View.OnClickListener {
    public final SmartScrambleChromeClient client;
    public final String url;

    public ForegroundActionClickListener(SmartScrambleChromeClient client, String url) {
        this.client = client;
        this.url = url;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(client, StringDecoder.decode(-135417602410322L));
        // The clicked view is ignored, so every click opens the same URL captured at construction.
        client.linkOpener.open(LinkOpener.Mode.FOREGROUND, url);
    }
}
