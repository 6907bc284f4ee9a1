/*
 * Handles a click on the browser's overflow menu popup. It rebuilds the list of entry ids the
 * popup shows, maps the clicked position to an id and runs that entry's action. The list is chosen
 * by incognito, tablet and landscape state. An external-app entry may then be inserted, and entry
 * 1 is removed when ads are enabled outside incognito, so a position only lines up if the adapter
 * built the same list. Actions start activities through two static helpers, open tabs, change the
 * current page or pin shortcuts, and each path that returns normally dismisses the popup.
 */
package app.browser.menu2;

import app.browser.core.model.ProxyMode;
import ads.mediation.AdConfig;
import app.browser.core.ui.TabManager;
import app.browser.core.notification.NotificationHelper;
import app.browser.core.utils.ShareHelper;
import app.browser.core.utils.UrlUtils;
import app.webview.handlers.CookieRequest;
import app.webview.handlers.DownloadTab;
import app.webview.handlers.HistoryTab;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.drawerlayout.widget.DrawerLayout;

import com.safedk.android.utils.Logger;
import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import protect.strings.decoder.StringDecoder;
import ui.widget.dialog.common.util.AdPreferences;

import web.browser.network.IncognitoActivity;
import web.browser.network.browser.activity.BrowserActivity;
import web.browser.network.download.DownloadActivity;
import web.browser.network.history.HistoryActivity;
import web.browser.network.reading.activity.ReadingActivity;
import web.browser.network.settings.activity.SettingsActivity;
import web.browser.network.wood.launcher.ModeActivity;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    public final BrowserActivity activity;
    public final ListScreen screen;
    /**
     * Intent for opening the page in another app: the external-link check resolves it against
     * packageManager, and entry 15 launches it.
     */
    public final Intent intent;
    public final PackageManager packageManager;
    /**
     * Kotlin mutable box whose element is read as the page URL string at click time, so a value
     * set after construction is still seen; it feeds only the internal-URL check.
     */
    public final Ref.ObjectRef urlHolder;
    public final PopupWindow popupWindow;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Each captured field is null-checked first, so a missing one throws before any list is
        // built.
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(-42362840975186L));
        Intrinsics.checkNotNullParameter(screen, StringDecoder.decode(-43367863322450L));
        Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(-43389338158930L));
        Intrinsics.checkNotNullParameter(packageManager, StringDecoder.decode(-43354978420562L));
        Intrinsics.checkNotNullParameter(urlHolder, StringDecoder.decode(-43286258943826L));
        Intrinsics.checkNotNullParameter(popupWindow, StringDecoder.decode(-43200359597906L));
        // Menu entry ids in display order; the layout depends on incognito, tablet and landscape mode.
        Integer[] entries = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 15};
        List mutableEntries = CollectionsKt.mutableListOf(entries);
        // The first matching condition replaces the default list, so an incognito tablet gets the
        // reversed incognito list whatever its orientation.
        if (activity.isIncognito() && !screen.getSettings().isTablet()) {
            mutableEntries = CollectionsKt.mutableListOf(new Integer[]{0, 3, 6, 7, 8, 9, 10, 11, 13});
        } else if (activity.isIncognito()) {
            mutableEntries = CollectionsKt.mutableListOf(new Integer[]{13, 11, 10, 9, 8, 7, 6, 3, 0});
        } else if (screen.getSettings().isLandscape() && screen.getSettings().isTablet()) {
            mutableEntries = CollectionsKt.mutableListOf(new Integer[]{12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 14, 2, 1, 0});
        } else if (screen.getSettings().isLandscape()) {
            mutableEntries = CollectionsKt.mutableListOf(new Integer[]{0, 1, 2, 14, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 15});
        } else if (screen.getSettings().isTablet()) {
            mutableEntries = CollectionsKt.mutableListOf(new Integer[]{12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0});
        }
        // Entry 15 is added only when the setting is on, outside incognito, when the intent
        // resolves to an activity in another package, and when the page URL is not internal; all
        // four must hold.
        if (screen.getSettings().isExternalLinkEnabled() && !activity.isIncognito() && intent.resolveActivity(packageManager) != null && !Intrinsics.areEqual(intent.resolveActivity(packageManager).getPackageName(), activity.getApplicationContext().getPackageName()) && !UrlUtils.isInternalUrl((String) urlHolder.element)) {
            // The index puts 15 next to entry 3 in every non-incognito layout: 10 in the reversed
            // landscape-tablet list, 9 in the reversed portrait-tablet list and 4 on phones, e.g.
            // default 0,1,2,3,4 becomes 0,1,2,3,15,4.
            if (screen.getSettings().isTablet()) {
                if (screen.getSettings().isLandscape()) {
                    mutableEntries.add(10, 15);
                } else {
                    mutableEntries.add(9, 15);
                }
            } else {
                mutableEntries.add(4, 15);
            }
        }
        // cookieRequest is the activity's current tab and serves most actions, while url comes
        // from the tab manager reached through screen.notifications; checkNotNull throws if that
        // helper is null.
        CookieRequest cookieRequest = activity.getTabManager().cookieRequest;
        NotificationHelper notificationHelper = screen.notifications;
        Intrinsics.checkNotNull(notificationHelper);
        CookieRequest currentRequest = notificationHelper.getTabManager().cookieRequest;
        String url = currentRequest != null ? currentRequest.getUrl() : null;
        // Outside incognito with ads on, one position is dropped; checked per layout it always
        // holds entry 1. Phone lists keep 1 at index 1, and reversed tablet lists end with 1,0, so
        // size-2 finds it, e.g. 13 tablet entries remove index 11.
        if (activity.isIncognito() || !AdConfig.adsEnabled) {
        } else if (!screen.getSettings().isTablet()) {
            mutableEntries.remove(1);
        } else {
            mutableEntries.remove(mutableEntries.size() - 2);
        }
        // position indexes the final list, so an adapter built from a different list picks the
        // wrong action or throws IndexOutOfBoundsException.
        int entryId = ((Number) mutableEntries.get(position)).intValue();
        if (entryId != 0) {
            switch (entryId) {
                case 1:
                    Context context = view.getContext();
                    Intent incognitoIntent = new Intent(context, IncognitoActivity.class);
                    // Started from the clicked view's context rather than the activity.
                    contextStartActivity(view.getContext(), incognitoIntent);
                    break;
                case 2:
                    // Either argument may be null when the page has no URL or no current tab
                    // exists.
                    new ShareHelper(activity).share(url, cookieRequest != null ? cookieRequest.getTitle() : null);
                    break;
                case 3:
                    // Throws when there is no current tab; otherwise its WebView is detached only
                    // if one is attached.
                    Intrinsics.checkNotNull(cookieRequest);
                    WebView webView = cookieRequest.webView;
                    if (webView != null) {
                        cookieRequest.removeView(webView);
                    }
                    break;
                case 4:
                    // Activity mode opens a separate screen; otherwise the history tab is shown
                    // inside the browser's own tab manager.
                    if (screen.getSettings().isActivityMode()) {
                        Context historyContext = view.getContext();
                        Intent historyIntent = new Intent(historyContext, HistoryActivity.class);
                        contextStartActivity(view.getContext(), historyIntent);
                    } else {
                        TabManager tabManager = activity.tabManager;
                        // Without a tab manager nothing happens; with one but no history tab, the
                        // property-access exception below is thrown.
                        if (tabManager != null) {
                            HistoryTab historyTab = activity.historyTab;
                            if (historyTab != null) {
                                tabManager.openTab(historyTab, true);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-217906744297298L));
                                throw null;
                            }
                        }
                    }
                    break;
                case 5:
                    if (screen.getSettings().isActivityMode()) {
                        Intent downloadIntent = new Intent(view.getContext(), DownloadActivity.class);
                        contextStartActivity(view.getContext(), downloadIntent);
                    } else {
                        TabManager downloadTabManager = activity.tabManager;
                        if (downloadTabManager != null) {
                            DownloadTab downloadTab = activity.downloadTab;
                            if (downloadTab != null) {
                                downloadTabManager.openTab(downloadTab, true);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-217756420441938L));
                                throw null;
                            }
                        }
                    }
                    break;
                case 6:
                    activity.showTabs();
                    break;
                case 7:
                    NotificationHelper currentHelper = screen.notifications;
                    Intrinsics.checkNotNull(currentHelper);
                    CookieRequest reloadRequest = currentHelper.getTabManager().cookieRequest;
                    if (reloadRequest != null) {
                        // Loading stops before the reload, so a page still loading starts over.
                        reloadRequest.stopLoading();
                        reloadRequest.reload();
                    }
                    break;
                case 8:
                    // Shortcuts are skipped for a missing tab, an empty URL or an internal page.
                    if (cookieRequest == null || TextUtils.isEmpty(cookieRequest.getUrl()) || UrlUtils.isInternalUrl(cookieRequest.getUrl())) {
                        break;
                    }
                    String pageUrl = cookieRequest.getUrl();
                    String title = cookieRequest.getTitle();
                    // A null title throws here, before the empty check below replaces an empty
                    // one.
                    Intrinsics.checkNotNullParameter(title, "title");
                    Bitmap bitmap = cookieRequest.iconHolder.bitmap;
                    // The page icon is used, falling back to the activity's default icon; if both
                    // are null, checkNotNull throws.
                    if (bitmap == null && (bitmap = activity.defaultIcon) == null) {
                        Intrinsics.checkNotNull(bitmap);
                    }
                    // The launch intent carries the page URI and is limited to the package in
                    // AdConfig.packageName.
                    Intent shortcutIntent = new Intent(StringDecoder.decode(-158155159275346L));
                    Uri uri = Uri.parse(pageUrl);
                    shortcutIntent.setData(uri);
                    shortcutIntent.setPackage(AdConfig.packageName);
                    if (TextUtils.isEmpty(title)) {
                        title = activity.getString(R.string.pf);
                    }
                    // Below Android O the shortcut is requested by broadcast with intent, title
                    // and bitmap extras; from O on, ShortcutManager asks the launcher to pin it.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        Intent installIntent = new Intent();
                        installIntent.putExtra(StringDecoder.decode(-157987655550802L), shortcutIntent);
                        installIntent.putExtra(StringDecoder.decode(-157880281368402L), title);
                        installIntent.putExtra(StringDecoder.decode(-154379883022162L), bitmap);
                        installIntent.setAction(StringDecoder.decode(-154263918905170L));
                        activity.sendBroadcast(installIntent);
                        AdPreferences.showToast(activity, R.string.jd);
                    } else {
                        ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);
                        if (shortcutManager.isRequestPinShortcutSupported()) {
                            // The id ends with pageUrl.hashCode(), so the same URL always yields
                            // the same id, and different URLs with equal hashes share one.
                            ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(activity, StringDecoder.decode(-154036285638482L) + pageUrl.hashCode()).setIntent(shortcutIntent).setIcon(Icon.createWithBitmap(bitmap)).setShortLabel(title).build();
                            shortcutManager.requestPinShortcut(shortcutInfo, null);
                            AdPreferences.showToast(activity, R.string.jd);
                        } else {
                            // When the launcher cannot pin, no request is made and a different
                            // toast is shown.
                            AdPreferences.showToast(activity, R.string.o1);
                        }
                    }
                    break;
                case 9:
                    ((DrawerLayout) activity.findCachedViewById(web.browser.network.R.id.drawer_layout)).openDrawer(activity.getDrawerGravity());
                    break;
                case 10:
                    // Reading mode opens only when the current URL is known; otherwise the click
                    // just dismisses the popup.
                    if (url != null) {
                        Context readingContext = view.getContext();
                        Intrinsics.checkNotNullExpressionValue(readingContext, StringDecoder.decode(-43127345153874L));
                        ReadingActivity.Companion.open(readingContext, url, false);
                        break;
                    }
                    break;
                case 11:
                    Intent settingsIntent = new Intent(view.getContext(), SettingsActivity.class);
                    contextStartActivity(view.getContext(), settingsIntent);
                    break;
                case 12:
                    // Maps the proxy mode to an extra: NONE gives 0, AUTO gives 1 and any other
                    // mode gives 2.
                    int mode = screen.getSettings().getMode() != ProxyMode.NONE ? screen.getSettings().getMode() == ProxyMode.AUTO ? 1 : 2 : 0;
                    Intent modeIntent = new Intent(activity, ModeActivity.class);
                    // The 0, 1 or 2 value computed above travels as an int extra to ModeActivity.
                    modeIntent.putExtra(StringDecoder.decode(-43105870317394L), mode);
                    activityStartActivity(activity, modeIntent);
                    break;
                case 13:
                    // finish follows the back press so the activity closes even if back handling
                    // only navigated.
                    activity.onBackPressed();
                    activity.finish();
                    break;
                case 14:
                    if (cookieRequest != null) {
                        String prefix = StringDecoder.decode(-43032855873362L);
                        // A null url throws here even when a current tab exists.
                        Intrinsics.checkNotNull(url);
                        cookieRequest.loadUrl(prefix + url);
                        break;
                    }
                    break;
                case 15:
                    ComponentName[] excludedComponents = {new ComponentName(activity, BrowserActivity.class)};
                    // From Android N the intent is wrapped in a chooser whose extra holds this
                    // app's BrowserActivity component; older versions start the intent directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Intent chooser = Intent.createChooser(intent, null).putExtra(StringDecoder.decode(-43960568809298L), excludedComponents);
                        activityStartActivity(activity, chooser);
                    } else {
                        activityStartActivity(activity, intent);
                    }
                    popupWindow.dismiss();
            }
            // Runs after every case, so a click whose case does nothing still closes the popup.
            popupWindow.dismiss();
            return;
        }
        // Entry 0 falls outside the switch; the helper must be set or checkNotNull throws.
        NotificationHelper newTabHelper = screen.notifications;
        Intrinsics.checkNotNull(newTabHelper);
        // Entry 0 opens a new tab on the homepage and then closes the popup.
        newTabHelper.newTab();
        popupWindow.dismiss();
    }

    /**
     * Only stores the values; all list building and dispatch happens in onItemClick.
     */
    public MenuItemClickListener(BrowserActivity browserActivity, ListScreen screen, Intent intent, PackageManager packageManager, Ref.ObjectRef urlHolder, PopupWindow popupWindow) {
        this.activity = browserActivity;
        this.screen = screen;
        this.intent = intent;
        this.packageManager = packageManager;
        this.urlHolder = urlHolder;
        this.popupWindow = popupWindow;
    }

    /**
     * Logs a fixed debug line, then starts the intent from the activity; a null intent is ignored.
     */
    public static void activityStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Same as activityStartActivity but starts from any Context, which the view-based cases pass
     * in.
     */
    public static void contextStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
