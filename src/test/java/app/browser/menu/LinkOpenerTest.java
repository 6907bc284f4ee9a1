/*
 * Drives the link dialogs of MainActivity and HistoryActivity and the reading screen under
 * Robolectric, checking what each choice stores, copies or starts. The dialog helpers act on
 * ShadowDialog's latest dialog: press clicks a button, pick clicks the list items that equal a
 * label, and clipboard reads the text of the first clip item. setUp turns ads off and runs RxJava
 * single and io work on the calling thread. The history test swaps the single scheduler for a
 * TestScheduler so the screen's loads and deletes happen only when the test triggers them, and
 * tearDown's reset undoes that swap too.
 */
package app.browser.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.huxq17.download.DownloadProvider;
import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.browser.core.suggestions.HistoryEntry;
import app.browser.core.suggestions.HistoryRepository;
import app.browser.data.Entry;
import app.network.ActivityComponent;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import lib.common.ui.inject.accessors.SettingsAccessor;
import web.browser.network.MainActivity;
import web.browser.network.history.HistoryActivity;
import web.browser.network.reading.activity.ReadingActivity;

/**
 * The link dialogs (the menu's page button, bookmarks, folders, history rows) and the screens they
 * lead to. Store and network work runs on the calling thread here.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkOpenerTest {
    /**
     * Used both as the page that is loaded and as the text expected in bookmarks, the clipboard
     * and intents.
     */
    private static final String PAGE = "http://127.0.0.1:8080/page";

    @Before
    public void setUp() {
        ((ActivityComponent) SettingsAccessor.getComponent(RuntimeEnvironment.getApplication())).settingsProvider.get().setAdsEnabled(false);
        RxJavaPlugins.setSingleSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(int button) {
        dialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Compares each adapter item with the label by equals, so the items must be the label strings
     * themselves; every match is clicked, a label with no match clicks nothing, and a null view is
     * passed.
     */
    private static void pick(String label) {
        ListView items = dialog().getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (items.getAdapter().getItem(i).equals(label)) {
                items.performItemClick(null, i, i);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * getPrimaryClip returns null when nothing has been copied, so calling this before any copy
     * throws.
     */
    private static String clipboard() {
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void menuHeaderBookmarksOrCopiesThePageAndOpensItWithAnotherApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.loadUrl(PAGE);
        // The same menu path runs twice: the positive answer bookmarks the page and the negative
        // one copies its URL, as the checks below show.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            activity.findViewById(R.id.menu_button).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            popup.getContentView().findViewById(R.id.menu_page).performClick();
            // The user closes the menu (its rows can't be laid out: see MenuTest), then answers the dialog.
            popup.dismiss();
            press(button);
        }
        // The first stored entry is the page that the positive answer bookmarked.
        List<Entry> bookmarks = activity.entryDao.loadAll().blockingGet();
        assertEquals(PAGE, ((Entry.EntryKey) bookmarks.get(0)).getUrl());
        assertEquals(activity.getString(R.string.jf), ShadowToast.getTextOfLatestToast());
        assertEquals(PAGE, clipboard());

        // The open-with row starts a chooser whose wrapped intent carries PAGE as its data, and
        // the menu closes.
        activity.findViewById(R.id.menu_button).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_open_with).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(PAGE, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void bookmarkDialogOpensInNewTabsAndFolderDialogRenames() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Entry.EntryPage folder = new Entry.EntryPage("News");
        // The bookmark is stored inside the folder News; the dialog below gets a separate
        // top-level key for the same URL.
        activity.entryDao.save(new Entry.EntryKey(PAGE, "Page", 0, folder)).blockingGet();
        Entry.EntryKey bookmark = new Entry.EntryKey(PAGE, "Page", 0, Entry.EntryPage.Default.INSTANCE);
        activity.linkOpener.showBookmarkDialog(activity, activity, bookmark);
        // Opening in background adds a tab but keeps the first tab current, so there are 2 tabs
        // and the current tab stays at index 0.
        pick("Open in background");
        assertEquals(2, activity.tabManager.size());
        assertEquals(0, activity.tabManager.indexOf(activity.tabManager.cookieRequest));
        activity.linkOpener.showBookmarkDialog(activity, activity, bookmark);
        // Open in new tab switches to the new tab, whose URL is PAGE.
        pick("Open in new tab");
        assertEquals(PAGE, activity.tabManager.cookieRequest.getUrl());

        activity.linkOpener.showFolderDialog(activity, activity, folder);
        ((EditText) dialog().findViewById(android.R.id.edit)).setText("World");
        press(DialogInterface.BUTTON_POSITIVE);
        // The rename reaches the store: the bookmark entry read at index 1 now names the folder
        // World.
        assertEquals("World", ((Entry.EntryKey) activity.entryDao.loadAll().blockingGet().get(1)).getFolder().getKey());
    }

    @Test
    public void historyScreenListsVisitedPagesAndARowOpensSharesCopiesOrDeletesIt() {
        Robolectric.setupContentProvider(DownloadProvider.class);
        HistoryRepository history = new HistoryRepository(RuntimeEnvironment.getApplication());
        // Old is visited first, so PAGE, the newer visit, is expected at position 0.
        history.visitHistoryEntry("http://127.0.0.1:8080/old", "Old").blockingAwait();
        history.visitHistoryEntry(PAGE, "Page").blockingAwait();
        // The screen's store work waits here until the test runs it.
        TestScheduler work = new TestScheduler();
        // Installed after the two visits above, which already ran on the trampoline; from here on,
        // only the screen's own single-scheduler work queues.
        RxJavaPlugins.setSingleSchedulerHandler(scheduler -> work);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Runs the queued load; the looper then delivers the result to the list.
        work.triggerActions();
        ShadowLooper.idleMainLooper();
        ListView list = activity.historyList();
        // Both visits are listed, newest first.
        assertEquals(2, list.getChildCount());
        assertEquals(PAGE, ((HistoryEntry) list.getAdapter().getItem(0)).getUrl());

        // Every choice below reopens the row's dialog with a fresh click on row 0.
        list.performItemClick(list.getChildAt(0), 0, 0);
        pick("Open");
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PAGE, open.getDataString());
        // Open targets this app's own package, not some other browser.
        assertEquals(activity.getPackageName(), open.getPackage());
        list.performItemClick(list.getChildAt(0), 0, 0);
        pick("Share");
        // Share starts a chooser whose wrapped intent carries the URL as EXTRA_TEXT.
        assertEquals(PAGE, shadowOf(activity).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        list.performItemClick(list.getChildAt(0), 0, 0);
        pick("Copy link");
        assertEquals(PAGE, clipboard());
        list.performItemClick(list.getChildAt(0), 0, 0);
        pick("Delete");
        // The delete queues on the TestScheduler just as the load did; triggering it removes PAGE
        // and leaves only Old.
        work.triggerActions();
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.historyList().getAdapter().getCount());
        assertEquals("http://127.0.0.1:8080/old", activity.historyItems().get(0).getUrl());
    }

    @Test
    public void readingModeShowsThePageText() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // The body has a script in head and a heading and paragraph in body; the expected text
            // keeps only the heading and paragraph, joined by a blank line, so the script text is
            // dropped.
            server.enqueue(new MockResponse().setBody("<html><head><script>var x = 1;</script></head><body><h1>Title</h1><p>Some text.</p></body></html>"));
            String url = server.url("/article").toString();
            Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
            // open only starts an intent from the host activity; the test then builds
            // ReadingActivity from the captured intent, so the URL reaches it the way a real
            // launch would deliver it.
            ReadingActivity.Companion.open(menu, url, false);
            ReadingActivity activity = Robolectric.buildActivity(ReadingActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();
            // The text view is the first child of a ScrollView, which is itself the first child of
            // the content view.
            ScrollView page = (ScrollView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("Title\n\nSome text.", ((TextView) page.getChildAt(0)).getText().toString());
        }
    }
}
