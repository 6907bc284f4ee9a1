/*
 * Picks a free file name in the public downloads folder, submits the URL to Pump, and enables a
 * listener keyed by that URL. When the listener sees its own download reach the finished status,
 * it stops listening, hands the file to the media scanner and posts a notification. A name counts
 * as free only if no file holds it and no download Pump knows of targets it, so the name chosen
 * depends on everything already queued.
 */
package web.browser.network.download;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.webkit.URLUtil;

import androidx.core.app.NotificationCompat;

import com.huxq17.download.Pump;
import com.huxq17.download.core.DownloadInfo;
import com.huxq17.download.core.DownloadListener;
import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.io.File;

import app.browser.core.data.source.StringUtils;
import app.browser.core.logging.AllowListStore;
import app.download.filter.MediaScanListener;
import app.ui.settings.notify.NotificationHelper;
import io.reactivex.Scheduler;

/**
 * Runs a confirmed download: Pump downloads it into the downloads folder, under a name that no other
 * file or download holds. Once it has finished, the file goes to the media scanner and a notification
 * is posted on NotificationHelper's channel; tapping it opens DownloadActivityFromNotification. The
 * download manager and the schedulers the component hands in are not needed for that.
 */
public final class DownloadHandler {
    public final AllowListStore eventLogger;

    public DownloadHandler(StringUtils host, DownloadManager downloadManager, Scheduler storageScheduler,
            Scheduler cacheScheduler, Scheduler tempScheduler, AllowListStore eventLogger) {
        this.eventLogger = eventLogger;
    }

    public void download(Context context, String url, String contentDisposition, String mimetype) {
        // guessFileName builds the name from the Content-Disposition header, the URL and the MIME
        // type, so different URLs can yield the same name.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(folder, fileName);
        // A name that a file or another download holds gets a number before its extension: report-1.txt.
        int dot = fileName.lastIndexOf('.');
        // Worked through: with report.txt and report-1.txt both taken, the loop moves on to
        // report-2.txt. A name with no dot, or whose only dot is its first character such as
        // .profile, gets the number at its end: .profile-1.
        for (int i = 1; taken(file); i++) {
            file = new File(folder, dot > 0 ? fileName.substring(0, dot) + "-" + i + fileName.substring(dot) : fileName + "-" + i);
        }
        // Pump's id of a request without one is its url.
        new FinishedListener(context.getApplicationContext(), url).enable();
        Pump.newRequest(url, file.getPath()).submit();
    }

    /**
     * A path is taken if any Pump download already targets it, even one whose file is not on disk
     * yet, or if a file exists there.
     */
    private static boolean taken(File file) {
        for (DownloadInfo info : Pump.getAllDownloadList()) {
            if (info.getFilePath().equals(file.getPath())) {
                return true;
            }
        }
        return file.exists();
    }

    static final class FinishedListener extends DownloadListener {
        final Context context;
        final String id;

        FinishedListener(Context context, String id) {
            this.context = context;
            this.id = id;
        }

        @Override
        public void onProgress(int progress) {
            DownloadInfo info = getDownloadInfo();
            // The id check skips progress that belongs to other downloads. A status that comes
            // before FINISHED in the enum's order leaves the listener waiting.
            if (!info.getId().equals(id) || getStatus().compareTo(DownloadInfo.Status.FINISHED) < 0) {
                return;
            }
            // Any status from FINISHED onward ends listening, but only FINISHED itself gets the
            // media scan and the notification.
            disable();
            if (getStatus() == DownloadInfo.Status.FINISHED) {
                MediaScannerConnection.scanFile(context, new String[]{info.getFilePath()}, null, new MediaScanListener());
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationHelper helper = new NotificationHelper(context, manager);
                // Apps targeting Android 12 or later must give a PendingIntent a mutability flag.
                // With request code 0 and FLAG_UPDATE_CURRENT, every finished download reuses one
                // PendingIntent.
                PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, DownloadActivityFromNotification.class),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                manager.notify(helper.notificationId, new NotificationCompat.Builder(context, helper.channelId)
                        .setSmallIcon(android.R.drawable.stat_sys_download_done)
                        .setContentTitle(info.getName())
                        .setContentText(context.getString(R.string.au))
                        .setContentIntent(open)
                        .setAutoCancel(true)
                        .build());
            }
        }
    }
}
