/*
 * Handles the cancel button of an SSL error dialog: it may record the page's URL in site settings
 * under the SECONDARY source, then cancels the pending load through the SslErrorHandler.
 */
package app.webview.handlers;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.CheckBox;
import app.core.core.settings.SiteSettings;
import protect.strings.decoder.StringDecoder;

public final class SslCancelClickListener implements DialogInterface.OnClickListener {
    public final CheckBox rememberCheckBox;
    public final PageState browserState;
    public final WebView webView;
    public final SslErrorHandler sslHandler;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Remember the user's choice for this page when requested
        if (rememberCheckBox.isChecked()) {
            SiteSettings settings = browserState.getSiteSettings();
            String url = webView.getUrl();
            // A page with no URL yet falls back to a fixed decoded key, so the choice is still
            // recorded.
            if (url == null) {
                url = StringDecoder.decode(-494244940121938L);
            }
            settings.setValue(url, SiteSettings.Source.SECONDARY);
        }
        // Runs whether or not the box is checked, so the error request is resolved on every click.
        sslHandler.cancel();
    }

    public SslCancelClickListener(CheckBox rememberCheckBox, PageState browserState, WebView webView, SslErrorHandler sslHandler) {
        this.rememberCheckBox = rememberCheckBox;
        this.browserState = browserState;
        this.webView = webView;
        this.sslHandler = sslHandler;
    }
}
