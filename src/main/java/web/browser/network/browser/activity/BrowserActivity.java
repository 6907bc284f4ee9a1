/*
 * Hosts the browser screen shared by the regular and incognito activities. onCreate wires its
 * parts: the search field with suggestions, the tabs and bookmarks drawers, the tab manager, the
 * VPN consent launcher and an optional password prompt. Subclasses choose behaviour through the
 * abstract hooks and the empty ones for ads, drawers, dialogs and history. Typed text goes through
 * submitQuery to loadUrl and the tab manager, and setCurrentPage shows the current tab's WebView
 * in the content frame. The regular browser's tab URLs are stored as JSON on exit and restored in
 * onCreate. Views are looked up once and cached by id.
 */
package web.browser.network.browser.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebStorage;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.palette.graphics.Palette;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.callbacks.core.data.dao.EntryDao;
import ads.mediation.AdConfig;
import ads.mediation.AdHost;
import ads.mediation.StringListTypeToken;
import app.browser.core.notification.NotificationHelper;
import app.browser.core.search.SuggestionAdapter;
import app.browser.core.settings.AppSettings;
import app.browser.core.suggestions.HistoryRepository;
import app.browser.core.suggestions.SuggestionEntry;
import app.browser.core.ui.TabManager;
import app.browser.core.ui.TabsDrawer;
import app.browser.core.ui.listeners.DrawerLockRunnable;
import app.browser.core.ui.listeners.DrawerUnlockRunnable;
import app.browser.core.ui.listeners.SearchClickListener;
import app.browser.core.ui.listeners.SuggestionClickListener;
import app.browser.core.utils.ProxyUtils;
import app.browser.core.utils.UrlUtils;
import app.browser.data.Entry;
import app.browser.images.BookmarksController;
import app.browser.listeners.ExitAppClickListener;
import app.browser.listeners.InitViewsRunnable;
import app.browser.listeners.LockDrawerRunnable;
import app.browser.listeners.PasswordCheckClickListener;
import app.browser.listeners.ToolbarColorListener;
import app.browser.menu.LinkOpener;
import app.browser.menu2.BrowserMenuListener;
import app.browser.menu2.IconTextAdapter;
import app.browser.menu2.ListScreen;
import app.browser.menu2.MenuItemClickListener;
import app.browser.menu2.PageOpenListener;
import app.browser.menu2.SecondaryActionListener;
import app.browser.menu2.ShareMenuItemListener;
import app.browser.menu2.ToolbarActionListener;
import app.webview.handlers.CookieRequest;
import app.webview.handlers.DownloadTab;
import app.webview.handlers.HistoryTab;
import com.browser.common.util.CommonUtils;
import data.local.prefs.store.Preferences;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import lib.ui.UiController;
import kotlin.jvm.internal.Ref;
import ui.flip.FlipAnimation;
import web.browser.network.wood.vpn.core.LocalVpnService;
import web.browser.network.view.SmartScrambleChromeClient;

/**
 * The browser screen of MainActivity and IncognitoActivity: tabs, the tabs and bookmarks drawers,
 * the search field, and the hooks the two override.
 */
public abstract class BrowserActivity extends ThemableBrowserActivity
        implements NotificationHelper, LocalVpnService.OnStatusChangedListener {
    /**
     * Fill-parent size given to every WebView placed in the content frame.
     */
    public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Key under which saveState stores the regular browser's tab URLs as JSON and savedTabs reads
     * them back.
     */
    private static final String TABS_KEY = "browser_tabs";
    /** The overflow menu's entries by id: label and icon. */
    private static final int[] MENU_LABELS = {R.string.menu_new_tab, R.string.menu_incognito, R.string.menu_share,
            R.string.menu_hide_page, R.string.menu_history, R.string.menu_downloads, R.string.menu_tabs,
            R.string.menu_reload, R.string.menu_shortcut, R.string.menu_bookmarks, R.string.menu_reading,
            R.string.menu_settings, R.string.menu_mode, R.string.menu_exit, R.string.menu_prefixed,
            R.string.menu_open_in_app};
    /**
     * Runs parallel to MENU_LABELS: one entry id indexes both arrays, so both must hold the same
     * sixteen entries in the same order.
     */
    private static final int[] MENU_ICONS = {R.drawable.menu_new_tab, R.drawable.menu_incognito, R.drawable.menu_share,
            R.drawable.menu_hide_page, R.drawable.menu_history, R.drawable.menu_downloads, R.drawable.menu_tabs,
            R.drawable.menu_reload, R.drawable.menu_shortcut, R.drawable.menu_bookmarks, R.drawable.menu_reading,
            R.drawable.menu_settings, R.drawable.menu_mode, R.drawable.menu_exit, R.drawable.menu_prefixed,
            R.drawable.menu_open_in_app};

    public TabManager tabManager;
    public TabsDrawer tabsDrawer;
    public BookmarksController bookmarksController;
    public AutoCompleteTextView searchView;
    public SuggestionAdapter suggestionAdapter;
    public EntryDao entryDao;
    public HistoryTab historyTab;
    public DownloadTab downloadTab;
    /** The banner manager; null until the banner loads. */
    public AdHost adHost;
    public UiController uiController;
    public int currentUiColor;
    public int vpnRequestCode = 1;
    public ActivityResultLauncher<Intent> vpnLauncher;
    public LinkOpener linkOpener;
    /** The favicon of a page that has none. */
    public Bitmap defaultIcon;
    /**
     * Created on first use by historyModel from the application context.
     */
    private HistoryRepository historyRepository;
    /**
     * Holds views by id for findCachedViewById; an id that finds no view is stored as null and
     * looked up again on the next call.
     */
    private final SparseArray<View> viewCache = new SparseArray<>();
    private final ProxyUtils proxyUtils = new ProxyUtils();

    public abstract boolean isIncognito();

    public abstract UiController createUiController();

    /** Sets whether the WebViews accept cookies. */
    public abstract Completable updateCookiePreference();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        // The subclass hook runs before anything else below exists, so it cannot rely on the views
        // or the tab manager.
        uiController = createUiController();
        entryDao = new EntryDao(this);
        historyTab = new HistoryTab();
        downloadTab = new DownloadTab();
        // historyModel creates the repository on this first call; database work runs on the single
        // background scheduler and results come back on the main-thread executor.
        linkOpener = new LinkOpener(this, historyModel(), entryDao, databaseScheduler(), getMainScheduler());
        defaultIcon = BitmapFactory.decodeResource(getResources(), R.drawable.default_icon);
        // Registered in onCreate because a launcher registered after the activity has started
        // throws IllegalStateException; only an OK result from the VPN consent screen starts the
        // service.
        vpnLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                startVpn();
            }
        });
        ((DrawerLayout) findCachedViewById(R.id.drawer_layout)).addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Qualified because the listener's own onDrawerOpened(View) hides the activity's
                // no-argument hook by name.
                BrowserActivity.this.onDrawerOpened();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing either drawer lifts the banner's suspension; this does nothing while
                // there is no banner manager.
                resumeBanner();
            }
        });
        searchView = findViewById(R.id.search);
        // Every editor action, Enter included, submits the text and consumes the event so the
        // field does nothing more with it.
        searchView.setOnEditorActionListener((view, actionId, event) -> {
            submitQuery(view.getText().toString());
            return true;
        });
        suggestionAdapter = new SuggestionAdapter(this);
        // A row's insert button puts the suggestion in the field to edit it.
        suggestionAdapter.presenter.clickHandler = tag -> {
            SuggestionEntry entry = tag.getEntry();
            // A suggestion with an empty URL inserts its title instead; the cursor then moves to
            // the end of the text.
            searchView.setText(entry.getUrl().isEmpty() ? entry.getTitle() : entry.getUrl());
            searchView.setSelection(searchView.length());
            return Unit.INSTANCE;
        };
        searchView.setAdapter(suggestionAdapter);
        searchView.setOnItemClickListener(new SuggestionClickListener(this, searchView));
        findViewById(R.id.search_button).setOnClickListener(new SearchClickListener(this));
        findViewById(R.id.menu_button).setOnClickListener(new BrowserMenuListener(this));
        // Created before any tab, because onTabSwitched forwards each switch to this drawer.
        tabsDrawer = new TabsDrawer(this, (ListView) findViewById(R.id.tabs_drawer));
        tabManager = new TabManager(this);
        // Subscribing runs the subclass's cookie setting now, before any tab is created; with no
        // error callback, a failure goes to RxJava's global error handler.
        updateCookiePreference().subscribe();
        // Restored URLs come back in saved order; savedTabs gives none for incognito or an unset
        // key, and then the homepage becomes the only tab.
        for (String url : savedTabs()) {
            tabManager.newTab(url, false);
        }
        if (tabManager.size() == 0) {
            tabManager.newTab(userPreferences().homepage(), true);
        }
        // A VIEW intent's URL opens in one more tab after the restored ones.
        handleNewIntent(getIntent());
        View root = getRootLayout();
        // These posts run in posting order on the main thread once onCreate has returned.
        root.post(new InitViewsRunnable(this));
        root.post(new DrawerUnlockRunnable(this));
        // The bookmarks drawer's lock and unlock both run after onCreate, when it already holds the
        // bookmarks and page tools, so it ends up unlocked.
        root.post(new LockDrawerRunnable(this));
        // Added to the bookmarks drawer now, before the posted lock runnable gets to run.
        bookmarksController = new BookmarksController(this);
        ((ViewGroup) getDrawerView()).addView(bookmarksController);
        root.post(new DrawerLockRunnable(this));
        // The banner needs no call here: the first tab's switch has started it (MainActivity's
        // onTabSwitched calls initBannerAds while there is no manager), and a second call would
        // fetch its config twice.
        if (userPreferences().isAdsEnabled()) {
            // Splash ads start only when the user's preference allows ads; the saved state is
            // passed on for the subclass.
            initSplashAds(savedInstanceState);
        }
        AppSettings settings = userPreferences();
        // A non-empty stored password puts up a prompt that cannot be cancelled;
        // PasswordCheckClickListener receives the field so it can read what was typed.
        if (!((String) settings.passwordDelegate.getValue(settings, AppSettings.delegatedProperties[8])).isEmpty()) {
            EditText passwordField = new EditText(this);
            passwordField.setId(android.R.id.edit);
            passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            showDialog(new AlertDialog.Builder(this).setTitle(R.string.password_title).setView(passwordField)
                    .setCancelable(false).setPositiveButton(android.R.string.ok, new PasswordCheckClickListener(passwordField, this)));
        }
    }

    @Override
    protected void onDestroy() {
        // Stops VPN status callbacks before the views they animate go away, then closes every tab.
        LocalVpnService.removeOnStatusChangedListener(this);
        tabManager.closeAll();
        super.onDestroy();
    }

    // Hooks of the subclasses

    public void initSplashAds(Bundle savedInstanceState) {
    }

    public void initBannerAds() {
    }

    public void onDrawerOpened() {
    }

    public void onDialogShown() {
    }

    /**
     * An override should call super so that the tabs drawer keeps showing the selected tab.
     */
    public void onTabSwitched(int position) {
        tabsDrawer.onTabSelected(position);
    }

    /** The current tab's URL changed: the search field shows it unless the user is typing. */
    public void updateUrl(String url, boolean isLoading) {
        // While the field has focus, the user's typing is kept; passing false to setText stops the
        // adapter from filtering suggestions for the new URL.
        if (!searchView.hasFocus()) {
            searchView.setText(url, false);
        }
    }

    /** A page finished loading; the regular browser records it. */
    public void updateHistory(String title, String url) {
    }

    public void closeBrowser() {
        // The order is fixed: tabs are saved and closed, incognito data is cleared, and only then
        // does the activity finish.
        runBeforeExit(() -> {
            performExitCleanup();
            finish();
        });
    }

    // Tabs and pages

    @Override
    public TabManager getTabManager() {
        return tabManager;
    }

    /** Loads the URL in the current tab. */
    public void loadUrl(String url) {
        // With no current tab a new one opens; otherwise the current tab navigates.
        if (tabManager.cookieRequest == null) {
            tabManager.newTab(url, true);
        } else {
            tabManager.cookieRequest.loadUrl(url);
        }
    }

    /** Loads what was typed: a URL as it is, a host name over http, other words as a search. */
    public void submitQuery(String query) {
        String text = query.trim();
        if (text.isEmpty()) {
            return;
        }
        String url;
        if (URLUtil.isValidUrl(text)) {
            url = text;
        } else if (!text.contains(" ") && Patterns.WEB_URL.matcher(text).matches()) {
            url = "http://" + text;
        } else {
            url = getString(R.string.search_url, Uri.encode(text));
        }
        // Focus is dropped first so that updateUrl may write the loading page's URL into the
        // field.
        searchView.clearFocus();
        getInputMethodManager().hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        loadUrl(url);
    }

    /** Shows the tab's WebView in the content frame; null leaves it empty. */
    public void setCurrentPage(CookieRequest tab) {
        FrameLayout content = (FrameLayout) findCachedViewById(R.id.content_frame);
        content.removeAllViews();
        if (tab != null) {
            // The tab is itself a view group holding its WebView; detaching the WebView first
            // avoids the IllegalStateException addView throws for a child that already has a
            // parent.
            tab.removeView(tab.webView);
            content.addView(tab.webView, DEFAULT_LAYOUT_PARAMS);
        }
    }

    /**
     * Below 100 the search button reads as stop, and at 100 it returns to search.
     */
    public void updateProgress(int progress) {
        ((ProgressBar) findCachedViewById(R.id.progress_view)).setProgress(progress);
        ((TextView) findCachedViewById(R.id.search_button)).setText(progress < 100 ? R.string.stop_button : R.string.search_button);
    }

    /** The toolbar takes a colour from the current tab's favicon. */
    public void updateToolbarColor(Bitmap favicon) {
        // Palette works off the main thread and passes the result to ToolbarColorListener, along
        // with the default toolbar colour and the toolbar's background drawable.
        Palette.from(favicon).generate(new ToolbarColorListener(ContextCompat.getColor(this, R.color.toolbar_default), this,
                findCachedViewById(R.id.toolbar_layout).getBackground()));
    }

    /**
     * Zero, which is also transparent black, counts as no colour: resolveColor(0, 0xFF202020)
     * gives 0xFF202020, and any other value is returned unchanged.
     */
    public int resolveColor(int color, int defaultColor) {
        return color != 0 ? color : defaultColor;
    }

    /** Opens a VIEW intent's URL in a new tab. */
    public void handleNewIntent(Intent intent) {
        // Only a VIEW intent that carries data opens a tab, and that tab is added to those already
        // open.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getDataString() != null) {
            tabManager.newTab(intent.getDataString(), true);
        }
    }

    /** Keeps the regular browser's web pages for the next start. */
    public void saveState() {
        // URLs for which UrlUtils.isSpecialUrl holds are left out of the saved list.
        ArrayList<String> urls = new ArrayList<>();
        for (CookieRequest tab : tabManager.tabs) {
            if (!UrlUtils.isSpecialUrl(tab.getUrl())) {
                urls.add(tab.getUrl());
            }
        }
        // Incognito builds the list but never stores it, so its tabs never come back.
        if (!isIncognito()) {
            Preferences.Store.putList(this, TABS_KEY, urls);
        }
    }

    @SuppressWarnings("unchecked")
    private List<String> savedTabs() {
        // An unset key reads as "", which means no saved tabs; otherwise the JSON array written by
        // putList is parsed back into strings.
        String saved = Preferences.Store.getString(this, TABS_KEY);
        if (isIncognito() || saved.isEmpty()) {
            return new ArrayList<>();
        }
        return (List<String>) CommonUtils.fromJson(saved, new StringListTypeToken().getType());
    }

    @Override
    public void newTab() {
        tabManager.newTab(userPreferences().homepage(), true);
    }

    @Override
    public void notifyChanged() {
        bookmarksController.reload();
        CookieRequest tab = tabManager.cookieRequest;
        // Bookmarks always reload, but the tab reloads only once it has a page.
        if (tab != null && tab.page != null) {
            tab.reload();
        }
    }

    @Override
    public void openBookmark(Entry.EntryKey entry) {
        loadUrl(entry.getUrl());
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findCachedViewById(R.id.drawer_layout);
        CookieRequest tab = tabManager.cookieRequest;
        // Back is handled in order: close an open drawer, go back in the current tab's history,
        // close the current tab if others remain, and finally ask before exiting.
        if (drawer.isDrawerOpen(getDrawerGravity()) || drawer.isDrawerOpen(getDrawerEdgeGravity())) {
            drawer.closeDrawers();
        } else if (tab != null && tab.webView.canGoBack()) {
            tab.webView.goBack();
        } else if (tabManager.size() > 1) {
            tabManager.closeTab(tabManager.indexOf(tab));
        } else {
            showDialog(new AlertDialog.Builder(this).setMessage(R.string.exit_message)
                    .setPositiveButton(android.R.string.ok, new ExitAppClickListener(this))
                    .setNegativeButton(android.R.string.cancel, null));
        }
    }

    /** The answer to the Android permissions a page's camera or microphone request needs. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this request code reaches the current tab's chrome client, and only while there is
        // a current tab; other codes stop at the superclass.
        if (requestCode == SmartScrambleChromeClient.PERMISSION_REQUEST && tabManager.cookieRequest != null) {
            tabManager.cookieRequest.chromeClient.onRequestPermissionsResult(grantResults);
        }
    }

    /** Shows a browser dialog; the banner waits while it is up. */
    public AlertDialog showDialog(AlertDialog.Builder builder) {
        // The dismiss listener is set before show, so however the dialog closes it lifts the
        // banner's suspension; onDialogShown then lets subclasses react.
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(d -> resumeBanner());
        dialog.show();
        onDialogShown();
        return dialog;
    }

    // Overflow menu

    /** Shows the overflow menu: back, forward, the page's dialog and open-with, over the entries for this state. */
    public void handleMenuAction() {
        CookieRequest tab = tabManager.cookieRequest;
        // The URL and tab go into mutable holders shared by several listeners, so a value set
        // through a holder is seen by every listener that holds it.
        Ref.ObjectRef urlHolder = new Ref.ObjectRef();
        urlHolder.element = tabManager.getCurrentUrl(tab);
        Ref.ObjectRef tabHolder = new Ref.ObjectRef();
        tabHolder.element = tab;
        // One VIEW intent for the current URL serves both the open-in-app check in menuEntries and
        // the open-with button.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) urlHolder.element));
        View content = getLayoutInflater().inflate(R.layout.menu_popup, null);
        // Passing true makes the popup focusable, so it takes key events such as Back.
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListScreen screen = new ListScreen();
        screen.setSettings(userPreferences());
        screen.notifications = this;
        screen.listView = content.findViewById(R.id.menu_list);
        List<Integer> entries = menuEntries(screen.getSettings(), intent, getPackageManager(), (String) urlHolder.element);
        String[] labels = new String[entries.size()];
        int[] icons = new int[entries.size()];
        // Each entry id picks both a label and an icon: entries [13, 11] give the exit and
        // settings labels with their icons.
        for (int i = 0; i < labels.length; i++) {
            labels[i] = getString(MENU_LABELS[entries.get(i)]);
            icons[i] = MENU_ICONS[entries.get(i)];
        }
        screen.listView.setAdapter(new IconTextAdapter(this, labels, icons));
        screen.listView.setOnItemClickListener(new MenuItemClickListener(this, screen, intent, getPackageManager(), urlHolder, popup));
        content.findViewById(R.id.menu_back).setOnClickListener(new ToolbarActionListener(tabHolder));
        content.findViewById(R.id.menu_forward).setOnClickListener(new SecondaryActionListener(tabHolder));
        content.findViewById(R.id.menu_page).setOnClickListener(new PageOpenListener(urlHolder, tabHolder, this, screen));
        content.findViewById(R.id.menu_open_with).setOnClickListener(new ShareMenuItemListener(this, intent, popup));
        popup.showAtLocation(getRootLayout(), Gravity.TOP | Gravity.END, 0, 0);
    }

    /** The menu's entry ids in display order, as MenuItemClickListener maps a tapped position. */
    private List<Integer> menuEntries(AppSettings router, Intent intent, PackageManager packageManager, String url) {
        // Portrait phone order: every id except 13 and 14, in ascending order.
        Integer[] ids = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 15};
        // The first matching branch wins: incognito phone, incognito tablet (the same nine ids
        // reversed), landscape tablet, landscape phone (14 added after 2), then portrait tablet
        // (12 down to 0).
        if (isIncognito() && !router.isTablet()) {
            ids = new Integer[]{0, 3, 6, 7, 8, 9, 10, 11, 13};
        } else if (isIncognito()) {
            ids = new Integer[]{13, 11, 10, 9, 8, 7, 6, 3, 0};
        } else if (router.isLandscape() && router.isTablet()) {
            ids = new Integer[]{12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 14, 2, 1, 0};
        } else if (router.isLandscape()) {
            ids = new Integer[]{0, 1, 2, 14, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 15};
        } else if (router.isTablet()) {
            ids = new Integer[]{12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0};
        }
        List<Integer> entries = new ArrayList<>(Arrays.asList(ids));
        // resolveActivity gives null when no app handles the URL.
        ComponentName handler = intent.resolveActivity(packageManager);
        // Entry 15 is added only in the regular browser with the option on, when an app other than
        // this one handles the URL and the URL is not internal.
        if (router.isExternalLinkEnabled() && !isIncognito() && handler != null
                && !handler.getPackageName().equals(getApplicationContext().getPackageName()) && !UrlUtils.isInternalUrl(url)) {
            // The insert position depends on layout: 4 on a phone, 10 on a landscape tablet, 9 on
            // a portrait tablet. On a portrait phone, [0, 1, 2, 3, 4, …] becomes [0, 1, 2, 3, 15,
            // 4, …].
            entries.add(!router.isTablet() ? 4 : router.isLandscape() ? 10 : 9, 15);
        }
        if (!isIncognito() && AdConfig.adsEnabled) {
            // The argument is an int, so remove takes a position, not an id. In every
            // regular-browser list, index 1 on a phone and the second-to-last index on a tablet
            // hold id 1, the incognito entry; a portrait tablet's 13 ids lose index 11.
            entries.remove(router.isTablet() ? entries.size() - 2 : 1);
        }
        return entries;
    }

    /** Opens the tabs drawer. */
    public void showTabs() {
        ((DrawerLayout) findCachedViewById(R.id.drawer_layout)).openDrawer(getDrawerEdgeGravity());
    }

    // Exit

    /** Closes the tabs, keeping them first, then runs the block. */
    public void runBeforeExit(Runnable block) {
        // saveState reads the open tabs, so it runs while they are still open.
        saveState();
        tabManager.closeAll();
        block.run();
    }

    /** Incognito leaves no cookies or web storage behind. */
    public void performExitCleanup() {
        if (isIncognito()) {
            // With a null callback nothing waits for the removal, so it may still be running when
            // finish follows.
            CookieManager.getInstance().removeAllCookies(null);
            WebStorage.getInstance().deleteAllData();
        }
    }

    // VPN

    public void startVpn() {
        // Called once the VPN consent result comes back OK.
        startService(new Intent(this, LocalVpnService.class));
    }

    @Override
    public void onStatusChanged(boolean isRunning) {
        ImageView icon = (ImageView) findCachedViewById(R.id.vpn_icon);
        // Flips the VPN icon over 300 ms to the on or off drawable that matches the service's
        // state.
        FlipAnimation flip = new FlipAnimation(icon, isRunning ? R.drawable.ic_vpn_on : R.drawable.ic_vpn_off);
        flip.setDuration(300);
        icon.startAnimation(flip);
    }

    // Views, drawers, banner

    public View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public View getRootLayout() {
        return findCachedViewById(R.id.root_layout);
    }

    public void refreshLayout(View view) {
        view.requestLayout();
    }

    /** The bookmarks drawer container. */
    public View getDrawerView() {
        return findCachedViewById(R.id.bookmarks_drawer);
    }

    /** Edge of the bookmarks drawer. */
    public int getDrawerGravity() {
        return Gravity.END;
    }

    /** Edge of the tabs drawer. */
    public int getDrawerEdgeGravity() {
        return Gravity.START;
    }

    public AdHost getAdHost() {
        return adHost;
    }

    /**
     * Called when a drawer closes and when a browser dialog is dismissed; does nothing before the
     * banner manager exists.
     */
    private void resumeBanner() {
        if (adHost != null) {
            adHost.setSuspended(false);
        }
    }

    // Services

    public HistoryRepository historyModel() {
        // Created on the first call and the same instance returned after that.
        if (historyRepository == null) {
            historyRepository = new HistoryRepository(getApplicationContext());
        }
        return historyRepository;
    }

    public Scheduler databaseScheduler() {
        // Schedulers.single is one shared background thread, so database tasks run one at a time
        // in submission order.
        return Schedulers.single();
    }

    public Scheduler getMainScheduler() {
        // Runs work on the main thread through the context's main executor.
        return Schedulers.from(ContextCompat.getMainExecutor(this));
    }

    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public ProxyUtils proxyUtils() {
        return proxyUtils;
    }
}
