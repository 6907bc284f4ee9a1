/*
 * Handles the proceed button of an SSL error dialog: it may record the page's URL in site settings
 * under the PRIMARY source, then lets the load continue despite the certificate error.
 */
package app.webview.handlers;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.CheckBox;
import app.core.core.settings.SiteSettings;
import protect.strings.decoder.StringDecoder;

public final class SslProceedClickListener implements DialogInterface.OnClickListener {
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
            // With no URL yet, a fixed decoded key is used instead, so the choice is still stored.
            if (url == null) {
                url = StringDecoder.decode(-494339429402450L);
            }
            settings.setValue(url, SiteSettings.Source.PRIMARY);
        }
        sslHandler.proceed();
        // Called after proceed, this clears the WebView's stored SSL error decisions, so a later
        // error does not reuse this answer.
        webView.clearSslPreferences();
    }

    public SslProceedClickListener(CheckBox rememberCheckBox, PageState browserState, WebView webView, SslErrorHandler sslHandler) {
        this.rememberCheckBox = rememberCheckBox;
        this.browserState = browserState;
        this.webView = webView;
        this.sslHandler = sslHandler;
    }
}
