/*
 * Exercises the bookmarks drawer of MainActivity and its page tools under Robolectric. Each test
 * calls start, which writes the given bookmarks through EntryDao before building the activity and
 * loading PAGE, so the drawer finds them when it is created. click, press and rows then tap a
 * tool, answer the latest dialog and read the drawer's visible rows, each running the main looper
 * first. setUp turns ads off and makes RxJava's single and io work run on the calling thread;
 * tearDown resets those hooks.
 */
package app.browser.images;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

import ads.callbacks.core.data.dao.EntryDao;
import app.browser.core.settings.AppSettings;
import app.browser.core.ui.LoadMode;
import app.browser.data.Entry;
import app.network.ActivityComponent;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import lib.common.ui.inject.accessors.SettingsAccessor;
import protect.strings.decoder.StringDecoder;
import web.browser.network.MainActivity;

/**
 * The bookmarks drawer of the browser, with its page tools. Store work runs on the calling thread.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarksDrawerTest {
    private static final String PAGE = "http://news.test/page";
    private static final String OTHER = "http://news.test/other";
    private MainActivity activity;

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

    /**
     * Entries are written and the store closed before the activity is built, so the activity opens
     * the store itself and sees every entry; with no arguments the drawer starts empty.
     */
    private void start(Entry.EntryKey... stored) {
        EntryDao store = new EntryDao(RuntimeEnvironment.getApplication());
        for (Entry.EntryKey entry : stored) {
            store.save(entry).blockingGet();
        }
        store.close();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.loadUrl(PAGE);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks a button on the newest dialog and runs the main looper so the button's store and UI
     * work completes; returns the dialog for further checks.
     */
    private static AlertDialog press(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private void click(int tool) {
        activity.bookmarksController.findViewById(tool).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The drawer's shown rows. */
    private List<View> rows() {
        // Runs pending main-looper work first so the RecyclerView reflects the latest adapter
        // change; children that are not VISIBLE are skipped.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.bookmarksController.getRecyclerView();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getVisibility() == View.VISIBLE) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (View row : rows()) {
            titles.add(((TextView) row.findViewById(R.id.bookmark_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Looks the title up through a second rows() call; a title that isn't shown gives index -1,
     * and get then throws.
     */
    private View row(String title) {
        return rows().get(titles().indexOf(title));
    }

    private static Entry.EntryKey bookmark(String url, String title, String folder) {
        // An empty folder name means the default top-level page; any other name makes a named
        // folder, e.g. "News" puts OTHER under a News row.
        return new Entry.EntryKey(url, title, 0, folder.isEmpty() ? Entry.EntryPage.Default.INSTANCE : new Entry.EntryPage(folder));
    }

    @Test
    public void bookmarkSavedFromTheDialogShowsAndFoldersOpenAndRename() {
        start(bookmark(OTHER, "Other", "News"));
        // Gives the current tab a title so the add dialog has one to save; the saved row appears
        // as "Page".
        activity.tabManager.cookieRequest.onTitle("Page");
        click(R.id.bookmark_add);
        press(BUTTON_POSITIVE);
        // The top level shows the News folder row and the new bookmark.
        assertEquals(Arrays.asList("News", "Page"), titles());
        // Saving the same page a second time adds no row; a toast reports it instead.
        click(R.id.bookmark_add);
        press(BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.bookmark_exists), ShadowToast.getTextOfLatestToast());

        // Opening the folder replaces the list with its contents; bookmarks_up returns to the top
        // level before the rename.
        row("News").performClick();
        assertEquals(Arrays.asList("Other"), titles());
        row("Other").performClick();
        assertEquals(OTHER, shadowOf(activity.tabManager.cookieRequest.webView).getLastLoadedUrl());
        click(R.id.bookmarks_up);
        // A long press on the folder opens a rename dialog whose text field has the id
        // android.R.id.edit.
        row("News").performLongClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(android.R.id.edit)).setText("World");
        press(BUTTON_POSITIVE);
        assertEquals(Arrays.asList("World", "Page"), titles());
    }

    @Test
    public void draggingARowSavesTheNewOrder() {
        start(bookmark(PAGE, "Page", ""), bookmark(OTHER, "Other", ""));
        RecyclerView list = activity.bookmarksController.getRecyclerView();
        // Runs a layout pass so view holders exist at adapter positions 0 and 1 before onMove
        // reads them.
        rows();
        // Moving position 1 onto position 0 swaps the two rows, and the new order is written back
        // to the store, so loadAll's first entry becomes OTHER.
        new DragReorderCallback(51).onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
        assertEquals(Arrays.asList("Other", "Page"), titles());
        assertEquals(OTHER, activity.entryDao.loadAll().blockingGet().get(0).id());
    }

    @Test
    public void pageToolsEditAndClearCookiesAllowTheHostAndDropItFromTheHostList() {
        start();
        CookieManager cookies = CookieManager.getInstance();
        // The cookie is set for PAGE before the edit tool opens, so its dialog field starts out
        // holding a=1.
        cookies.setCookie(PAGE, "a=1");
        click(R.id.tool_edit_cookies);
        EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.f8);
        assertEquals("a=1", field.getText().toString());
        field.setText("b=2");
        // Saving the edited text replaces the page's cookies rather than adding to them: b=2 is
        // present and a=1 is gone.
        press(BUTTON_POSITIVE);
        assertTrue(cookies.getCookie(PAGE).contains("b=2"));
        assertFalse(cookies.getCookie(PAGE).contains("a=1"));
        click(R.id.tool_clear_cookies);
        assertFalse(cookies.getCookie(PAGE).contains("b=2"));

        // The allow-list tool toggles: the first click allows PAGE, the second removes it again.
        click(R.id.tool_allow_list);
        assertTrue(activity.bookmarksController.getAllowListModel().isAllowed(PAGE));
        click(R.id.tool_allow_list);
        assertFalse(activity.bookmarksController.getAllowListModel().isAllowed(PAGE));

        // The host list drops the page's host alone, not the text of it in another host.
        AppSettings settings = activity.userPreferences();
        settings.loadModeDelegate.setValue(settings, AppSettings.delegatedProperties[2], LoadMode.ALL);
        // Two entries go in: the page's host and a.news.test, whose text contains it.
        settings.setHostList("news.test" + StringDecoder.decode(-229516040898386L) + "a.news.test");
        click(R.id.tool_host_list);
        // After the tool runs, only a.news.test is left.
        assertEquals("a.news.test", settings.hostList());
    }

    @Test
    public void folderIconIsWrittenAndShown() {
        start(bookmark(OTHER, "Other", "News"));
        // Once the rows are bound, folder.png in the cache directory is non-empty and the folder
        // row's icon is a bitmap.
        rows();
        File written = new File(activity.getCacheDir(), "folder.png");
        assertTrue(written.length() > 0);
        ImageView icon = row("News").findViewById(R.id.bookmark_icon);
        assertTrue(icon.getDrawable() instanceof BitmapDrawable);
    }
}
