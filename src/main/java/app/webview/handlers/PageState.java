/*
 * Each tab gets its own instance. The constructor takes the shared component from the context and
 * the ad blocker from its provider, and opens the site settings and the page store. Page start and
 * finish go to the tab, and a finished load also picks up the activity's ad host. Every
 * subresource request is checked against the blocker using the last started page's URL.
 * Certificate errors use a remembered answer or open a dialog, and zoom changes are throttled
 * through flag and ScaleUpdateRunnable.
 */
package app.webview.handlers;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.io.ByteArrayInputStream;

import ads.mediation.AdHost;
import app.blocking.hosts.bloom.Component;
import app.browser.core.settings.AppSettings;
import app.core.core.settings.SiteSettings;
import app.network.ActivityComponent;
import app.webview.core.settings.Settings;
import app.webview.core.storage.AllowListStore;
import lib.common.ui.inject.accessors.SettingsAccessor;

/**
 * A tab's page client: hands the page's start and end to the tab, asks the user about certificate
 * errors and logins, fits the text after a zoom, refreshes the banner after a load and answers
 * requests to blocked hosts with an empty page.
 */
public class PageState extends WebViewClient {
    public final CookieRequest tab;
    public final Context context;
    public Settings settings = new Settings();
    public AllowListStore allowListStore;
    /** The browser's ad host, taken when a page has loaded; null while ads are off. */
    public AdHost adConfig;
    /** Set while the zoom script runs. */
    public boolean flag;
    /**
     * pageScale and baseScale hold zoom state; baseScale is the scale before the first zoom, set
     * once while it is still 0.
     */
    public float pageScale;
    public float baseScale;
    private final ActivityComponent component;
    private final SiteSettings siteSettings;
    private final Component adBlocker;
    /** The page the requests come from; read off the main thread. */
    private volatile String pageUrl = "";

    public PageState(CookieRequest tab) {
        this.tab = tab;
        context = tab.context;
        // The cast requires the context's component to be an ActivityComponent; any other
        // component type makes construction throw ClassCastException.
        component = (ActivityComponent) SettingsAccessor.getComponent(context);
        siteSettings = new SiteSettings(context);
        allowListStore = new AllowListStore(context);
        // Taken with the first tab, so the hosts filter loads when the browser starts.
        adBlocker = component.adBlockerProvider.get();
    }

    public AppSettings getSettings() {
        // Read through the provider on each call, so every call returns the component's single
        // settings instance.
        return component.settingsProvider.get();
    }

    public SiteSettings getSiteSettings() {
        return siteSettings;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Stored for shouldInterceptRequest, which WebView calls off the main thread, hence the
        // volatile field.
        pageUrl = url;
        tab.onUrlChanged(url, true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        tab.onPageLoaded(view, url);
        // Read again on every finish, so once the activity's ad host is null, adConfig becomes
        // null and no refresh is posted.
        adConfig = tab.activity.adHost;
        if (adConfig != null) {
            // Posted to the view's queue, so the refresh runs on the UI thread after this callback
            // returns.
            view.post(new PostLoadRunnable(this));
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The blocker judges each requested resource URL together with the last page whose load
        // started.
        if (adBlocker.isBlocked(pageUrl, request.getUrl().toString())) {
            // The blocked request gets an empty text body instead of the network response;
            // returning null lets the WebView fetch the resource normally.
            return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
        }
        return null;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The remembered answer is looked up by the WebView's current URL, not by error.getUrl, so
        // a failing subresource is judged by its page's answer.
        String url = view.getUrl();
        // With no current URL nothing is looked up, and the dialog is shown.
        SiteSettings.Source remembered = url == null ? null : siteSettings.getValue(url);
        // PRIMARY proceeds and SECONDARY cancels without asking; with no stored answer the code
        // falls through to the dialog.
        if (remembered == SiteSettings.Source.PRIMARY) {
            handler.proceed();
            return;
        }
        if (remembered == SiteSettings.Source.SECONDARY) {
            handler.cancel();
            return;
        }
        View body = LayoutInflater.from(tab.activity).inflate(R.layout.ssl_dialog, null);
        CheckBox remember = body.findViewById(R.id.ssl_remember);
        tab.activity.showDialog(new AlertDialog.Builder(tab.activity)
                .setTitle(R.string.ssl_title)
                .setMessage(context.getString(R.string.ssl_message, error.getUrl()))
                .setView(body)
                .setPositiveButton(R.string.ssl_proceed, new SslProceedClickListener(remember, this, view, handler))
                .setNegativeButton(android.R.string.cancel, new SslCancelClickListener(remember, this, view, handler))
                .setOnCancelListener(new SslCancelListener(handler)));
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // A fresh dialog is built for each request, and both the cancel button and dismissal call
        // handler.cancel, so the WebView never waits for credentials once the dialog is gone.
        View body = LayoutInflater.from(tab.activity).inflate(R.layout.http_auth_dialog, null);
        EditText username = body.findViewById(R.id.auth_username);
        EditText password = body.findViewById(R.id.auth_password);
        tab.activity.showDialog(new AlertDialog.Builder(tab.activity)
                .setTitle(context.getString(R.string.auth_title, host))
                .setView(body)
                .setPositiveButton(R.string.auth_login, new HttpAuthLoginListener(username, password, handler, this))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> handler.cancel())
                .setOnCancelListener(dialog -> handler.cancel()));
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        // Captured from the first callback's old scale and never reset: zooming from 1.0 to 1.5
        // and then to 2.0 leaves baseScale at 1.0.
        if (baseScale == 0) {
            baseScale = oldScale;
        }
        // While flag is true, further scale changes post nothing, so only the newScale of the
        // change that set it is handed to the runnable.
        if (!flag) {
            flag = true;
            view.post(new ScaleUpdateRunnable(this, newScale, view));
        }
    }
}
