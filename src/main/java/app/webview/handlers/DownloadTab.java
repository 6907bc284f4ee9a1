/*
 * Reads every download Pump knows of, builds one row per download from its HTML-escaped name,
 * status and progress, and shows the rows under the downloads_title heading.
 */
package app.webview.handlers;

import android.text.TextUtils;

import com.huxq17.download.Pump;
import com.huxq17.download.core.DownloadInfo;
import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloads page: each download's name, state and progress.
 */
public class DownloadTab extends TabInitializer {
    @Override
    public void initialize(CookieRequest tab) {
        List<String> rows = new ArrayList<>();
        for (DownloadInfo info : Pump.getAllDownloadList()) {
            // Only the name is escaped, because show inserts rows as HTML; the status and progress
            // are appended as they are, followed by a percent sign.
            rows.add(TextUtils.htmlEncode(info.getName()) + " - " + info.getStatus() + " " + info.getProgress() + "%");
        }
        show(tab, tab.context.getString(R.string.downloads_title), rows);
    }
}
