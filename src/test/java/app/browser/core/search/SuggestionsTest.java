/*
 * Drives MainActivity's search field under Robolectric and checks which suggestion rows appear for
 * typed text and what picking a row loads. setUp writes four bookmarks and four history visits
 * through the stores, with RxJava's single and io schedulers replaced by trampoline so every write
 * finishes before any activity starts. tearDown undoes the scheduler hooks, the window-visibility
 * property and any change to AppConfig.baseUrl. Each test calls type, which builds a fresh
 * activity, fills the field and reads the adapter's titles, then uses row to reach views of the
 * latest list popup. The first test points baseUrl at a LocalServer; the second points it at a
 * port where nothing listens.
 */
package app.browser.core.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowLooper;

import ads.callbacks.core.data.dao.EntryDao;
import app.browser.core.ads.AppConfig;
import app.browser.core.suggestions.HistoryRepository;
import app.browser.core.suggestions.SuggestionEntry;
import app.browser.data.Entry;
import app.network.ActivityComponent;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import lib.common.ui.inject.accessors.SettingsAccessor;
import web.browser.network.MainActivity;

/**
 * The search field's suggestions: bookmarks, history and the suggestion server's phrases. Store work
 * runs on the calling thread.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestionsTest {
    /**
     * Captured before any test rewrites the static AppConfig.baseUrl, so tearDown can put it back
     * for later tests in the same process.
     */
    private final String baseUrl = AppConfig.baseUrl;
    private LocalServer server;
    private MainActivity activity;

    @Before
    public void setUp() {
        // As on a device, the activity's window is shown: the drop-down only opens over a visible window.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        ((ActivityComponent) SettingsAccessor.getComponent(RuntimeEnvironment.getApplication())).settingsProvider.get().setAdsEnabled(false);
        // Trampoline runs scheduled work on the calling thread, so the blockingGet and
        // blockingAwait calls below return only after each write, and the activity's suggestion
        // queries finish inside idleMainLooper.
        RxJavaPlugins.setSingleSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        EntryDao bookmarks = new EntryDao(RuntimeEnvironment.getApplication());
        for (String name : new String[]{"News one", "Cooking", "News two", "News three"}) {
            bookmarks.save(new Entry.EntryKey("http://" + name.replace(" ", "") + ".test/", name, 0, Entry.EntryPage.Default.INSTANCE)).blockingGet();
        }
        bookmarks.close();
        HistoryRepository history = new HistoryRepository(RuntimeEnvironment.getApplication());
        // Visited in this order, c.news.test is the newest; the tests expect it before
        // b.news.test, so history rows come newest first, and recipes.test never matches.
        for (String host : new String[]{"a.news.test", "b.news.test", "recipes.test", "c.news.test"}) {
            history.visitHistoryEntry("http://" + host + "/", "Page of " + host).blockingAwait();
        }
        history.close();
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.areWindowsMarkedVisible");
        RxJavaPlugins.reset();
        AppConfig.baseUrl = baseUrl;
        // Stays null when a test starts no server, as in the no-server test.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Builds a new activity on every call, so the second call in the first test reads a fresh
     * adapter; windowFocusChanged(true) together with the visibility property lets the drop-down
     * open. Returns the adapter's titles in display order once the main looper has run the filter.
     */
    private List<String> type(String text) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        activity.searchView.requestFocus();
        activity.searchView.setText(text);
        ShadowLooper.idleMainLooper();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < activity.suggestionAdapter.getCount(); i++) {
            shown.add(((SuggestionEntry) activity.suggestionAdapter.getItem(i)).getTitle());
        }
        return shown;
    }

    /**
     * Asks the latest popup's adapter to build the view for a position instead of reading a
     * laid-out child, so it works whether or not the list has drawn.
     */
    private View row(int position) {
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void typedLettersShowBookmarksHistoryAndServerPhrasesAndAPickedPhraseIsSearchedAndABookmarkOpened() throws Exception {
        server = LocalServer.start(AppConfig.baseUrl, 0);
        AppConfig.baseUrl = server.baseUrl();
        // 5 rows: the bookmarks keep 2 for the history and 1 for the server.
        assertEquals(List.of("News one", "News two", "Page of c.news.test", "Page of b.news.test", "news today"), type("news"));
        assertTrue(activity.searchView.isPopupShowing());
        assertEquals("http://Newsone.test/", ((TextView) row(0).findViewById(R.id.tr)).getText().toString());

        // A picked phrase is searched.
        activity.getInputMethodManager().showSoftInput(activity.searchView, 0);
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        // Position 4 is the server phrase "news today", the last of the five rows.
        list.performItemClick(row(4), 4, 4);
        ShadowLooper.idleMainLooper();
        assertEquals("news today", activity.searchView.getText().toString());
        // Picking the phrase hides the soft keyboard that was shown just before.
        assertFalse(shadowOf(activity.getInputMethodManager()).isSoftInputVisible());
        // search_url is formatted with the phrase percent-encoded: the space in "news today"
        // becomes %20.
        assertEquals(activity.getString(R.string.search_url, "news%20today"), shadowOf(activity.tabManager.cookieRequest.webView).getLastLoadedUrl());
        assertFalse(activity.searchView.isPopupShowing());

        // A picked bookmark opens its page.
        type("news");
        // Position 0 is the bookmark "News one"; picking it loads its own URL, not a search URL.
        ShadowListPopupWindow.getLatestListPopupWindow().getListView().performItemClick(row(0), 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("http://Newsone.test/", shadowOf(activity.tabManager.cookieRequest.webView).getLastLoadedUrl());
    }

    @Test
    public void withoutTheServerTheStoresTakeItsRowAndAnInsertedHistoryRowPickedLoadsItsUrl() {
        // Nothing answers at the suggestion server's address.
        AppConfig.baseUrl = "http://127.0.0.1:1/";
        // Uppercase input still matches the mixed-case titles, and with no server row the
        // bookmarks fill three of the five places while history keeps its two.
        assertEquals(List.of("News one", "News two", "News three", "Page of c.news.test", "Page of b.news.test"), type("NEWS"));
        // The insert button puts the history row's URL in the field, which then suggests for it.
        row(3).findViewById(R.id.ra).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("http://c.news.test/", activity.searchView.getText().toString());
        // With the URL as the field text, only one suggestion matches.
        assertEquals(1, activity.suggestionAdapter.getCount());
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        // Picking that single row leaves the field text as it is and loads the history URL.
        list.performItemClick(row(0), 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals("http://c.news.test/", activity.searchView.getText().toString());
        assertEquals("http://c.news.test/", shadowOf(activity.tabManager.cookieRequest.webView).getLastLoadedUrl());
    }
}
