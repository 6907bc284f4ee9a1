/*
 * Shows a loading text, then runs the update check with a consent handler built on this activity.
 * loadServerConfig downloads the proxy server list from AppConfig.baseUrl plus a fixed path and
 * passes the result to a ProxyListCallback built on this activity. Nothing in this class adds to
 * proxyList. Filling the list and choosing between processProxyQueue and showErrorDialog is left
 * to code outside the class, which the public members allow.
 */
package web.browser.network.wood.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.util.ArrayList;
import java.util.List;

import ads.mediation.Downloader;
import ads.mediation.UpdateChecker;
import app.browser.core.ads.AppConfig;
import app.core.common.mediation.callbacks.ConsentStatusHandler;
import app.core.common.mediation.callbacks.ProxyListCallback;
import data.local.prefs.store.Preferences;
import protect.strings.decoder.StringDecoder;
import web.browser.network.wood.model.ProxyList;

/**
 * The app's entry: the consent check, then the proxy server list from the server, then the home
 * screen. A failed download shows a dialog that tries again.
 */
public class ProxyLauncherActivity extends AppCompatActivity {

    /** Path of the proxy server list below AppConfig.baseUrl. */
    private static final String PROXY_LIST_PATH = "proxy-list";

    /** The servers of the downloaded list, in the order served. */
    public final List<ProxyList> proxyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A TextView built in code is the whole layout while the check and the download run.
        TextView loading = new TextView(this);
        loading.setText(R.string.launcher_loading);
        setContentView(loading);
        // The download is not started here; it begins only when loadServerConfig is called.
        new UpdateChecker(this, new ConsentStatusHandler(this)).check();
    }

    /**
     * Each call starts a new Downloader, and the retry button calls this again, so a retry is a
     * fresh download of the same URL. The path is joined without a separator, so AppConfig.baseUrl
     * must end in a slash to give base/proxy-list.
     */
    public void loadServerConfig() {
        new Downloader(this, AppConfig.baseUrl + PROXY_LIST_PATH, new ProxyListCallback(this)).start();
    }

    /**
     * Stores the head of the list under the key MainActivity reads it from, as one ProxyList,
     * then opens the home screen.
     */
    public static void processProxyQueue(ProxyLauncherActivity host) {
        // With an empty list nothing is written, so the key keeps any earlier value and the home
        // screen still opens. Only the first server is kept; the others are not stored.
        if (!host.proxyList.isEmpty()) {
            Preferences.Store.putString(host, StringDecoder.decode(-21197242140498L), new Gson().toJson(host.proxyList.get(0)));
        }
        // By name, as the manifest declares it.
        host.startActivity(new Intent().setClassName(host, "web.browser.network.wood.launcher.HomeActivity"));
        // Finishing removes the launcher from the back stack, so pressing back on the home screen
        // does not return to it.
        host.finish();
    }

    public void showErrorDialog() {
        // Not cancelable, so the retry button is the only way to close the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.launcher_error)
                .setCancelable(false)
                .setPositiveButton(R.string.launcher_retry, (dialog, which) -> loadServerConfig())
                .show();
    }
}
