/*
 * Parses a downloaded JSON proxy list into ProxyList objects, appends them to the host activity's
 * proxyList and starts processing the queue, while a parse failure or a failed download shows the
 * host's error dialog instead.
 */
package app.core.common.mediation.callbacks;

import ads.mediation.Downloader;

import protect.strings.decoder.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import web.browser.network.wood.launcher.ProxyLauncherActivity;
import web.browser.network.wood.model.ProxyList;

public class ProxyListCallback implements Downloader.DownloadListener {

    public final ProxyLauncherActivity host;

    public ProxyListCallback(ProxyLauncherActivity host) {
        this.host = host;
    }


    @Override
    public void onDownloaded(String json) {

        // A null payload is ignored: no dialog is shown and the queue is not processed.
        if (json != null) {
            //json decode
            List<ProxyList> proxies = null;
            try {

                JSONObject root = new JSONObject(json);
                // Every entry must hold all four keys with the right types; a missing key or a
                // wrong type throws and the whole list is dropped, so a partial list is never
                // added.
                JSONArray entries = root.getJSONArray(StringDecoder.decode(-175966388651858L));
                proxies = new ArrayList<>();
                for (int i = 0; i < entries.length(); i++) {
                    JSONObject entry = entries.getJSONObject(i);
                    ProxyList proxyList = new ProxyList(
                            entry.getString(StringDecoder.decode(-175953503749970L)),
                            entry.getInt(StringDecoder.decode(-176954231129938L)),
                            entry.getString(StringDecoder.decode(-176941346228050L)),
                            entry.getString(StringDecoder.decode(-176911281456978L)),
                            7L);

                    proxies.add(proxyList);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Reset so that the partly built list falls through to the error dialog.
                proxies = null;
            }

            if (proxies != null) {
                host.proxyList.addAll(proxies);
                // Runs only after addAll, so the queue already holds the new entries.
                ProxyLauncherActivity.processProxyQueue(host);
            } else {
                host.showErrorDialog(); //JSON ERROR
            }

        }
    }

    @Override
    public void onDownloadFailed(String message) {
        host.showErrorDialog(); //FAILED ERROR
    }


    @Override
    public void onProgress(int progress) {
    }


}
