/*
 * When run, it turns on the activity's download listener and does nothing else; the activity is
 * kept only to reach that listener.
 */
package browser.app.core.download;

import web.browser.network.download.DownloadActivity;

/**
 * Posted by DownloadActivity.onCreate: from then on its rows follow their downloads' progress.
 */
public final class DownloadActivityRunnable implements Runnable {
    public final DownloadActivity activity;

    public DownloadActivityRunnable(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getDownloadListener().enable();
    }
}
