/*
 * Exercises downloads end to end under Robolectric. A DownloadStartListener on a WebView asks for
 * permissions and shows a confirm dialog, Pump fetches confirmed files from a MockWebServer, and
 * the download list activities show, pause, resume, filter and delete them. The helpers share one
 * way of driving the main looper: await polls a condition while idling it so Pump's worker threads
 * can post back, row forces a layout so view holders exist, and pageDownload runs the
 * listener-to-permission sequence. The @After hook deletes every Pump record, so each test counts
 * list sizes from empty.
 */
package web.browser.network.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.huxq17.download.Pump;
import com.huxq17.download.core.DownloadInfo;
import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.download.filter.DownloadStartListener;
import app.download.filter.FileSizeFormatter;
import app.network.ActivityComponent;
import lib.common.ui.inject.accessors.SettingsAccessor;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * As a Rule the server starts before each test and shuts down after it. The dispatcher set in
     * the instance block below is already in place by then, because instance blocks run at
     * construction.
     */
    @Rule public final MockWebServer server = new MockWebServer();
    private final Context app = RuntimeEnvironment.getApplication();

    {
        // The path picks the body. /first/report.txt gives 3000 zero bytes, and /big.bin gives
        // 100000 bytes trickled 1000 per 50 ms, so 100 chunks take about five seconds and it is
        // still running when paused. Every other path answers the 5-byte "hello".
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/first/report.txt")) {
                    return new MockResponse().setBody(new Buffer().write(new byte[3000]));
                }
                if (request.getPath().equals("/big.bin")) {
                    return new MockResponse().setBody(new Buffer().write(new byte[100000])).throttleBody(1000, 50, TimeUnit.MILLISECONDS);
                }
                return new MockResponse().setBody("hello");
            }
        });
    }

    @After
    public void deleteDownloads() {
        // The tests assert list sizes and positions such as size() == 1 and get(1), which only
        // hold when Pump starts each test with no records.
        for (DownloadInfo info : Pump.getAllDownloadList()) Pump.deleteById(info.getId());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about ten seconds, before the final assertTrue fails; the
        // condition is read on the test thread between idles.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static View row(AppCompatActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.fo);
        // Measure specs of 0 are UNSPECIFIED, and the explicit 1000x2000 layout makes the
        // RecyclerView bind holders for the rows that fit. Without the layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // A position that was not laid out gives a null holder, and this line then throws
        // NullPointerException rather than failing an assertion.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the delete dialog's Yes twice before the dialog closes: the row goes once. */
    private static void doubleTapYes() {
        // Both clicks land before the looper runs, while the dialog is still open; callers then
        // check that only one row and one file are removed.
        View yes = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        yes.performClick();
        yes.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A page's link to path starts a download of report.txt; once the permissions are granted, its dialog asks. */
    private AlertDialog pageDownload(AppCompatActivity host, String path) {
        WebView webView = new WebView(host);
        webView.setDownloadListener(new DownloadStartListener(host));
        // Capturing the current dialog first lets the assertion after onDownloadStart prove that
        // no new dialog appears until permissions come back.
        Dialog shown = ShadowDialog.getLatestDialog();
        // The last argument is the content length the dialog shows, 5 here, whatever the server
        // later sends; for /first/report.txt that is 3000 bytes. The filename comes from the
        // Content-Disposition value.
        shadowOf(webView).getDownloadListener().onDownloadStart(server.url(path).toString(), "UA", "attachment; filename=report.txt", "text/plain", 5);
        assertSame(shown, ShadowDialog.getLatestDialog());
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        // The grant array has two entries that line up with the request's permissions; both
        // granted lets the dialog appear, and one denial suppresses it, as
        // aRefusedPermissionShowsNoDialog shows.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static AppCompatActivity host() {
        // The activity is only built, never created, so no layout or lifecycle runs and the theme
        // must be set by hand before dialogs inflate.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).get();
        host.setTheme(R.style.s6);
        return host;
    }

    @Test
    public void aConfirmedPageLinkIsDownloadedAndItsNotificationOpensTheFinishedList() throws Exception {
        AppCompatActivity host = host();
        AlertDialog dialog = pageDownload(host, "/files/report.txt");
        assertEquals("report.txt", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(host.getString(R.string.dw, "5 B"), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Pump finishes the download off the main thread; the wait ends once exactly one
        // notification has been posted.
        await(() -> shadowOf(manager).getAllNotifications().size() == 1);
        // The file lands in the public Downloads folder under the name from Content-Disposition,
        // holding the server's 5-byte body.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "report.txt");
        assertEquals("hello", new String(Files.readAllBytes(file.toPath())));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // getSavedIntent reads the intent the PendingIntent wraps, so the test can launch the
        // screen the notification would open.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        AppCompatActivity finished = Robolectric.buildActivity(DownloadActivityFromNotification.class, open).setup().get();
        View row = row(finished, 0);
        assertEquals("report.txt", text(row, web.browser.network.R.id.dl_name));
        assertEquals(View.VISIBLE, row.findViewById(web.browser.network.R.id.dl_status).getVisibility());

        // On a device the public folders lie in the external storage directory; Robolectric keeps them apart.
        ShadowEnvironment.setExternalStorageDirectory(file.getParentFile().getParentFile().toPath());
        ComponentName viewer = new ComponentName("viewer.app", "viewer.app.View");
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addDataScheme("content");
        view.addDataType("text/plain");
        view.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, view);
        row.findViewById(web.browser.network.R.id.dl_status).performClick();
        Intent started = shadowOf(finished).getNextStartedActivity();
        assertEquals("content://" + app.getPackageName() + ".fileprovider/downloads/report.txt", started.getDataString());
    }

    @Test
    public void aSecondFileOfATakenNameGetsItsOwnFileAndDeletingOneLeavesTheOther() throws Exception {
        // The first download takes report.txt with 3000 bytes; the second, with the same name,
        // must get report-1.txt.
        pageDownload(host(), "/first/report.txt").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> Pump.getDownloadedList().size() == 1);
        pageDownload(host(), "/second/report.txt").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> Pump.getDownloadedList().size() == 2);
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Checking 3000 bytes shows the second 5-byte download did not overwrite the first file.
        assertEquals(3000, new File(folder, "report.txt").length());
        assertEquals("hello", new String(Files.readAllBytes(new File(folder, "report-1.txt").toPath())));

        // The list stays behind, stopped, while the notification opens the finished list on top,
        // so the deletion there also reaches the list's listener.
        ActivityController<DownloadActivity> behind = Robolectric.buildActivity(DownloadActivity.class).setup();
        row(behind.get(), 0);
        behind.pause().stop();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        AppCompatActivity finished = Robolectric.buildActivity(DownloadActivityFromNotification.class, open).setup().get();
        // Row 0 in the finished list is report.txt; once it is deleted, report-1.txt moves up to
        // position 0.
        row(finished, 0).performLongClick();
        doubleTapYes();
        assertEquals("report-1.txt", text(row(finished, 0), web.browser.network.R.id.dl_name));
        assertFalse(new File(folder, "report.txt").exists());
        assertEquals("hello", new String(Files.readAllBytes(new File(folder, "report-1.txt").toPath())));
    }

    @Test
    public void searchingAnEmptyFinishedListFindsNothing() throws Exception {
        DownloadActivityFromNotification finished = Robolectric.buildActivity(DownloadActivityFromNotification.class).setup().get();
        ((SearchView) ((Toolbar) finished.findViewById(R.id.t2)).getMenu().findItem(R.id.be).getActionView()).setQuery("x", false);
        // The 300 ms sleep followed by one idle gives the query's filtering time to post its
        // result before the count is read.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) finished.findViewById(R.id.fo)).getAdapter().getItemCount());
    }

    @Test
    public void aRefusedPermissionShowsNoDialog() {
        AppCompatActivity host = host();
        // The disposition here is null, and the listener still goes on to ask for permissions.
        new DownloadStartListener(host).onDownloadStart(server.url("/a.txt").toString(), "UA", null, "text/plain", 5);
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theListShowsDownloadsPausesResumesFiltersAndDeletes() throws Exception {
        // The handler comes from the app's component rather than the listener, so there is no
        // permission or dialog step.
        DownloadHandler handler = ((ActivityComponent) SettingsAccessor.getComponent(app)).downloadHandlerProvider.get();
        handler.download(app, server.url("/alpha.txt").toString(), null, "text/plain");
        await(() -> Pump.getDownloadedList().size() == 1);
        handler.download(app, server.url("/big.bin").toString(), null, "application/octet-stream");
        // Index 1 relies on Pump listing in start order, alpha at 0 and big at 1. The throttled
        // body keeps big running long enough to be seen as RUNNING.
        await(() -> Pump.getAllDownloadList().get(1).getStatus() == DownloadInfo.Status.RUNNING);

        // The finished list, opened first, hears the list's progress and deletion events too.
        row(Robolectric.buildActivity(DownloadActivityFromNotification.class).setup().get(), 0);
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        View alpha = row(activity, 0);
        assertEquals("alpha.txt", text(alpha, web.browser.network.R.id.dl_name));
        assertEquals(activity.getString(R.string.au), text(alpha, web.browser.network.R.id.dl_status));
        // A finished 5-byte file shows the same size before and after the slash, and its progress
        // bar reads 100.
        assertEquals(FileSizeFormatter.INSTANCE.formatSize(5) + "/" + FileSizeFormatter.INSTANCE.formatSize(5), text(alpha, web.browser.network.R.id.dl_download));
        assertEquals(100, ((ProgressBar) alpha.findViewById(web.browser.network.R.id.dl_progress)).getProgress());

        View big = row(activity, 1);
        // The first click changes the running download's state and the second changes it back.
        // Each is awaited, because Pump applies the change off the main thread and the status text
        // updates later.
        big.findViewById(web.browser.network.R.id.dl_status).performClick();
        await(() -> text(big, web.browser.network.R.id.dl_status).equals(activity.getString(R.string.dh)));
        big.findViewById(web.browser.network.R.id.dl_status).performClick();
        await(() -> text(big, web.browser.network.R.id.dl_status).equals(activity.getString(R.string.m5)));

        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.t2)).getMenu().findItem(R.id.be).getActionView();
        RecyclerView list = activity.findViewById(R.id.fo);
        // "BIG" matches big.bin only if the filter ignores case; the count is awaited rather than
        // read at once.
        search.setQuery("BIG", false);
        await(() -> list.getAdapter().getItemCount() == 1);
        search.setQuery("", false);
        await(() -> list.getAdapter().getItemCount() == 2);

        // The path is read before deleting, because the record it comes from is gone afterwards.
        File alphaFile = new File(Pump.getAllDownloadList().get(0).getFilePath());
        row(activity, 0).performLongClick();
        doubleTapYes();
        // One row and one Pump record remain despite the double tap, and the deleted row's file is
        // removed from storage.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, Pump.getAllDownloadList().size());
        assertFalse(alphaFile.exists());
    }
}
