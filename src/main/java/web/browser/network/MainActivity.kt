/*
 * Runs the browser's main, non-incognito window and puts startup splash and rotating banner ads
 * around the inherited browser behaviour. In proxy mode AUTO, the splash and banner paths each
 * fetch a remote config through RemoteConfigLoader first, and share one retry counter before
 * loading ads anyway. The banner path builds a single AdHost whose listener maps integer types to
 * ad networks, falling through to the next type when an ad id is empty. Lifecycle, tab, URL and
 * dialog callbacks then show, hide, suspend, refresh or destroy that host, and the banner is
 * visible only on the homepage or on URLs containing one of three fixed substrings.
 */
package web.browser.network

import app.browser.core.ActivityHolder
import ads.callbacks.AdLoadTask
import app.browser.core.ads.AdMobBannerListener
import app.browser.core.ads.AdRequestFactory
import app.browser.core.ads.AppConfig
import browser.core.core.ads.MrecClickListener
import ads.mediation.AppLovinDisplayListener
import ads.mediation.AppLovinBannerLoadListener
import ads.mediation.AdHost
import app.browser.core.view.Dimensions
import ads.mediation.FacebookAdListener
import ads.mediation.FacebookNativeAdListener
import ads.mediation.MaxBannerListener
import app.browser.core.ads.RemoteConfigLoader
import app.browser.core.ads.StartAppBannerListener
import ads.mediation.StringListTypeToken
import app.browser.core.model.ProxyMode
import app.browser.core.utils.UrlUtils
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.FrameLayout
import com.applovin.adview.AppLovinAdView
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdkUtils
import com.browser.common.util.CommonUtils
import com.facebook.ads.NativeBannerAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.safedk.android.utils.Logger
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.ads.splash.SplashConfig
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.xnx.browser.proxy.vpn.jampargeu.R
import data.local.prefs.store.Preferences
import java.util.ArrayList
import protect.strings.decoder.StringDecoder
import lib.ui.UiController
import lib.ui.browser.controller.impl.DefaultUiController
import ads.callbacks.CookieSetupTask
import io.reactivex.Completable
import web.browser.network.browser.activity.BrowserActivity
import web.browser.network.wood.model.ProxyList

class MainActivity : BrowserActivity() {

    // Shared by the splash and banner config requests
    @JvmField
    var retryCount = 5

    companion object {
        /**
         * Logs the call through the SafeDK logger before any check, then starts the activity only
         * when the intent is non-null; a null intent is silently ignored.
         */
        @JvmStatic
        fun startActivitySafely(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }

    override fun isIncognito() = false

    override fun initSplashAds(savedInstanceState: Bundle?) {
        // Any proxy mode other than AUTO skips the remote config and goes straight to the splash
        // ad.
        if (userPreferences().proxyMode() != ProxyMode.AUTO) {
            loadSplashAd(savedInstanceState)
            return
        }

        // The current time in milliseconds is appended, so every attempt, including each retry,
        // requests a different URL.
        var url = AppConfig.baseUrl + StringDecoder.decode(-20720500770642L) + System.currentTimeMillis()

        // The decoded fallback URL replaces the built one only when all three URLUtil checks
        // reject it.
        if (!URLUtil.isValidUrl(url) && !URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
            url = StringDecoder.decode(-20690435999570L)
        }

        // Success and final failure both end in loadSplashAd, so the splash runs whether or not
        // the config arrived; only the number of attempts differs.
        RemoteConfigLoader(this, url, object : RemoteConfigLoader.Callback {
            override fun onFailure() {
                retryCount--
                if (retryCount > 0) {
                    // Recursion rebuilds the URL and creates a fresh loader on each retry, keeping
                    // the same saved state bundle.
                    initSplashAds(savedInstanceState)
                } else {
                    loadSplashAd(savedInstanceState)
                }
            }

            override fun onSuccess() {
                loadSplashAd(savedInstanceState)
            }

            override fun onLoading(loading: Boolean) {}
        }).load(null)
    }

    /**
     * Reads its settings from Preferences, which the config request may have filled. Nothing
     * happens when the stored StartApp id is empty; otherwise the SDK is initialised with a stored
     * id and flag, and a third stored flag decides between showing the splash and disabling it.
     */
    fun loadSplashAd(savedInstanceState: Bundle?) {
        val startAppId: CharSequence = Preferences.Store.getString(this, StringDecoder.decode(-20583061817170L))
        if (startAppId.length > 0) {
            StartAppSDK.init(
                this,
                Preferences.Store.getString(this, StringDecoder.decode(-20510047373138L)),
                Preferences.Store.getBoolean(this, StringDecoder.decode(-20381198354258L))
            )
            if (Preferences.Store.getBoolean(this, StringDecoder.decode(-21373335799634L))) {
                // The splash uses the sky theme, this app's drawable as logo, and the app_name
                // string from the download library's resources.
                StartAppAd.showSplash(this, savedInstanceState, SplashConfig().setTheme(SplashConfig.Theme.SKY).setLogo(R.drawable.i5).setAppName(getString(com.huxq17.download.R.string.app_name)))
            } else {
                StartAppAd.disableSplash()
            }
        }
    }

    /**
     * Mirrors initSplashAds, but ends in loadBannerAd and consumes the same retryCount, so
     * failures on either path shorten the other's retries.
     */
    override fun initBannerAds() {
        if (userPreferences().proxyMode() != ProxyMode.AUTO) {
            loadBannerAd()
            return
        }

        var url = AppConfig.baseUrl + StringDecoder.decode(-20866529658706L) + System.currentTimeMillis()

        if (!URLUtil.isValidUrl(url) && !URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
            url = StringDecoder.decode(-20836464887634L)
        }

        RemoteConfigLoader(this, url, object : RemoteConfigLoader.Callback {
            override fun onFailure() {
                retryCount--
                if (retryCount > 0) {
                    initBannerAds()
                } else {
                    loadBannerAd()
                }
            }

            override fun onSuccess() {
                loadBannerAd()
            }

            override fun onLoading(loading: Boolean) {}
        }).load(null)
    }

    /**
     * Returns early once adHost exists, so repeated calls from retries, tab switches or config
     * success build the host only once.
     */
    fun loadBannerAd() {
        if (adHost != null) {
            return
        }
        val adFrame = findViewById<FrameLayout>(R.id.cc)
        adHost = AdHost(this, adFrame, object : AdHost.Listener {

            // Types up to 0 show the AdMob banner and type 1 shows the native banner. Types 2 and
            // 3 both use showBannerView, while types 4 and above call no show method here.
            override fun onShowAd(type: Int) {
                if (type < 1) {
                    adHost?.showAdMobBanner()
                } else if (type < 2) {
                    adHost?.showNativeBanner()
                } else if (type < 3) {
                    adHost?.showBannerView()
                } else if (type < 4) {
                    adHost?.showBannerView()
                } else {
                    StringDecoder.decode(-23701208074066L)
                    StringDecoder.decode(-20338248681298L)
                }
            }

            override fun onAdClicked(type: Int) {}

            override fun onFinished() {
                // Once the host reports it has finished, the root layout is refreshed so the page
                // area can adjust to the frame's new content.
                refreshLayout(rootLayout)
            }

            // Clears the frame's background and child views, then sets visibility from the current
            // tab's URL; with no current tab, the cleared frame keeps its visibility.
            override fun onResetContainer() {
                adFrame.setBackgroundColor(resources.getColor(android.R.color.transparent))
                adFrame.setBackgroundResource(0)
                adFrame.removeAllViews()
                val tab = tabManager.cookieRequest ?: return
                val url = tab.url
                if (!url.contains(StringDecoder.decode(-23808582256466L))
                        && !url.contains(StringDecoder.decode(-23761337616210L))
                        && !url.contains(StringDecoder.decode(-23726977877842L))
                        && url != userPreferences().homepage()) {
                    adHost?.setVisible(false)
                } else {
                    adHost?.setVisible(true)
                }
            }

            // Loads the ad for one type into a cleared frame. An empty ad id, or a null AdMob
            // request, calls onLoadAd with the next type, so the chain runs 0, 1, 2, 3, 4; type 5
            // falls to 6, which reaches the final branch and resets the container.
            override fun onLoadAd(type: Int) {
                adFrame.setBackgroundResource(0)
                adFrame.removeAllViews()
                if (type < 1) {
                    val manager = adHost
                    if (manager != null && manager.contextRef.get() != null) {
                        var adId: String
                        // With remote ids, a stored JSON list is read under a decoded key and one
                        // entry is picked at random. The pick is removed and the list saved back
                        // while more than one remains, so ids rotate without repeating. Example:
                        // with [a, b, c] and b picked, [a, c] is stored; once one id is left it is
                        // reused each time.
                        if (manager.useRemoteIds) {
                            val activity = manager.contextRef.get()
                            val idsKey = CommonUtils.decodeKey(activity, -150913844414290L)
                            adId = StringDecoder.decode(-192059631109970L)
                            val storedIds = Preferences.Store.getString(activity, idsKey)
                            // An empty stored string gives an empty list, leaving adId at the
                            // decoded default set just above.
                            val adIds: ArrayList<String> = if (storedIds.length > 0) {
                                CommonUtils.fromJson(storedIds, StringListTypeToken().type) as ArrayList<String>
                            } else {
                                ArrayList()
                            }
                            if (adIds.size > 0) {
                                adId = adIds[(Math.random() * adIds.size).toInt()]
                                if (adIds.size > 1) {
                                    adIds.remove(adId)
                                    Preferences.Store.putList(activity, idsKey, adIds)
                                }
                            }
                        } else {
                            adId = StringDecoder.decode(-150849419904850L)
                        }

                        if (adId.isEmpty()) {
                            manager.listener?.onLoadAd(1)
                        } else {
                            manager.adMobView = AdView(manager.contextRef.get())                                           //create id admod banrerr
                            manager.adMobView.adUnitId = adId                                                          //add ad id
                            val defaultDisplay: Display = (manager.contextRef.get()
                                    .getSystemService(StringDecoder.decode(-150862304806738L)) as WindowManager).defaultDisplay
                            val metrics = DisplayMetrics()
                            defaultDisplay.getMetrics(metrics)
                            // Converts the screen width from pixels to dp for the adaptive size.
                            // Example: 1080 px at density 2.75 gives 392 dp, truncated by toInt.
                            val displayW = (metrics.widthPixels / metrics.density).toInt()                                                               //width display
                            manager.adMobView.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(manager.contextRef.get(), displayW)    //size banner base width
                            manager.adMobView.adListener = AdMobBannerListener(manager)                                           //listioner ad
                            if (manager.contextRef.get() != null) {
                                // The request is built only if the context is still held; a null
                                // request hands over to type 1 in place of loading.
                                val adRequest: AdRequest? = AdRequestFactory(manager.contextRef.get()).create(0)              //request ads banner
                                if (adRequest != null) manager.adMobView.loadAd(adRequest) else manager.listener?.onLoadAd(1) //load ads banner
                            }
                        }
                    }
                } else if (type < 2) {
                    val manager = adHost
                    if (manager != null && manager.contextRef.get() != null) {
                        var adId: String
                        // Same random-pick-and-remove rotation as the AdMob branch, under its own
                        // decoded key, so each network keeps a separate id list.
                        if (manager.useRemoteIds) {
                            val activity = manager.contextRef.get()
                            val idsKey = CommonUtils.decodeKey(activity, -150815060166482L)
                            adId = StringDecoder.decode(-192059631109970L)
                            val storedIds = Preferences.Store.getString(activity, idsKey)
                            val adIds: ArrayList<String> = if (storedIds.length > 0) {
                                CommonUtils.fromJson(storedIds, StringListTypeToken().type) as ArrayList<String>
                            } else {
                                ArrayList()
                            }
                            if (adIds.size > 0) {
                                adId = adIds[(Math.random() * adIds.size).toInt()]
                                if (adIds.size > 1) {
                                    adIds.remove(adId)
                                    Preferences.Store.putList(activity, idsKey, adIds)
                                }
                            }
                        } else {
                            adId = StringDecoder.decode(-150729160820562L)
                        }

                        if (adId.isEmpty()) {
                            manager.listener?.onLoadAd(2)
                        } else {
                            // The native banner is stored on the host before loading, so the
                            // listener and the later show call can reach it through the manager.
                            val nativeBannerAd = NativeBannerAd(manager.contextRef.get(), adId)//add loader ads
                            manager.nativeBannerAd = nativeBannerAd
                            val adListener = FacebookNativeAdListener(manager)
                            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(adListener).build()) //load ads to view expected
                        }
                    }
                } else if (type < 3) {
                    val manager = adHost
                    if (manager != null && manager.contextRef.get() != null) {
                        var adId: String
                        // Same id rotation under the Facebook banner key; an empty id passes on to
                        // type 3.
                        if (manager.useRemoteIds) {
                            val activity = manager.contextRef.get()
                            val idsKey = CommonUtils.decodeKey(activity, -150673326245714L)
                            adId = StringDecoder.decode(-192059631109970L)
                            val storedIds = Preferences.Store.getString(activity, idsKey)
                            val adIds: ArrayList<String> = if (storedIds.length > 0) {
                                CommonUtils.fromJson(storedIds, StringListTypeToken().type) as ArrayList<String>
                            } else {
                                ArrayList()
                            }
                            if (adIds.size > 0) {
                                adId = adIds[(Math.random() * adIds.size).toInt()]
                                if (adIds.size > 1) {
                                    adIds.remove(adId)
                                    Preferences.Store.putList(activity, idsKey, adIds)
                                }
                            }
                        } else {
                            adId = StringDecoder.decode(-151717003298642L)
                        }

                        if (adId.isEmpty()) {
                            manager.listener?.onLoadAd(3)
                        } else {
                            // Uses the Facebook network's fixed 50-high banner size, not the AdMob
                            // adaptive size.
                            val size = com.facebook.ads.AdSize.BANNER_HEIGHT_50
                            val bannerView = com.facebook.ads.AdView(manager.contextRef.get(), adId, size)
                            manager.facebookAdView = bannerView

                            val adListener = FacebookAdListener(manager)
                            bannerView.loadAd(bannerView.buildLoadAdConfig().withAdListener(adListener).build())
                        }
                    }
                } else if (type < 4) {
                    val manager = adHost
                    if (manager != null && manager.contextRef.get() != null) {
                        var adId: String
                        // Same id rotation under the MAX key; an empty id passes on to type 4.
                        if (manager.useRemoteIds) {
                            val activity = manager.contextRef.get()
                            val idsKey = CommonUtils.decodeKey(activity, -151729888200530L)
                            adId = StringDecoder.decode(-192059631109970L)
                            val storedIds = Preferences.Store.getString(activity, idsKey)
                            val adIds: ArrayList<String> = if (storedIds.length > 0) {
                                CommonUtils.fromJson(storedIds, StringListTypeToken().type) as ArrayList<String>
                            } else {
                                ArrayList()
                            }
                            if (adIds.size > 0) {
                                adId = adIds[(Math.random() * adIds.size).toInt()]
                                if (adIds.size > 1) {
                                    adIds.remove(adId)
                                    Preferences.Store.putList(activity, idsKey, adIds)
                                }
                            }
                        } else {
                            adId = StringDecoder.decode(-151618219050834L)
                        }

                        if (adId.isEmpty()) {
                            manager.listener?.onLoadAd(4)
                        } else {
                            manager.maxAdView = MaxAdView(adId, manager.contextRef.get())
                            manager.maxAdView.setListener(MaxBannerListener(manager))

                            // Fixes the MAX banner at 50 dp high across the full frame width, with
                            // a white background behind it.
                            val heightMax = Dimensions.dpToPx(50, true)
                            manager.maxAdView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightMax)
                            manager.maxAdView.setBackgroundColor(manager.contextRef.get().resources.getColor(android.R.color.white))

                            manager.maxAdView.loadAd()
                        }
                    }
                } else if (type < 5) {
                    // This branch needs no ad id, so it never falls through to another type; it
                    // returns silently when the context is gone.
                    val manager = adHost
                    if (manager != null && manager.contextRef.get() != null) {
                        manager.appLovinAdView = AppLovinAdView(AppLovinAdSize.BANNER, manager.contextRef.get())

                        val isTablet = AppLovinSdkUtils.isTablet(manager.contextRef.get())
                        val heightPx = AppLovinSdkUtils.dpToPx(manager.contextRef.get(), if (isTablet) 90 else 50)
                        // Tablets get a full-width banner 90 dp high. Phones reset the container
                        // first, which also updates visibility, and then get fixed 320 by 50
                        // layout values.
                        val params = if (isTablet) FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx) else {
                            manager.listener?.onResetContainer()
                            FrameLayout.LayoutParams(320, 50)
                        }

                        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                        manager.appLovinAdView.layoutParams = params
                        //add listioner  ad

                        manager.appLovinAdView.setAdLoadListener(AppLovinBannerLoadListener(manager))
                        manager.appLovinAdView.setAdClickListener(MrecClickListener(manager))
                        manager.appLovinAdView.setAdDisplayListener(AppLovinDisplayListener(manager))

                        manager.appLovinAdView.loadNextAd()
                    }
                } else if (type < 6) {
                    val manager = adHost
                    if (manager != null && manager.contextRef.get() != null) {
                        // A stored flag enables the StartApp banner; when it is off, type 6 is
                        // requested, which ends in the final branch's container reset.
                        if (Preferences.Store.getBoolean(manager.contextRef.get(), StringDecoder.decode(-151613924083538L))) {
                            manager.startAppBanner = Banner(manager.contextRef.get(), StartAppBannerListener(manager))
                            manager.startAppBanner.loadAd()
                        } else {
                            manager.listener?.onLoadAd(6)
                        }
                    }
                } else {
                    onResetContainer()
                    StringDecoder.decode(-19986061363026L)
                    StringDecoder.decode(-19904456984402L)
                }
            }
        })
        // Posting AdLoadTask queues it on the frame's message queue, so it runs after this method
        // returns and the host is configured.
        adFrame.post(AdLoadTask(this))
        // The refresh interval comes from Preferences and is copied to the host, with auto-refresh
        // turned on, before load starts.
        val refreshInterval = Preferences.Store.getInt(this, StringDecoder.decode(-21283141486418L))
        val manager = adHost
        if (manager != null && manager.contextRef.get() != null) {
            manager.refreshInterval = refreshInterval
            manager.autoRefresh = true
        }
        adHost?.load()
    }

    override fun onDrawerOpened() {
        super.onDrawerOpened()
        // Ads are suspended while the drawer is open; this class does not resume them itself.
        adHost?.setSuspended(true)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the options menu, which onCreateOptionsMenu below suppresses.
        invalidateOptionsMenu()

        val url = tabManager.cookieRequest?.url
        // Resuming can only show the banner, and only on the homepage or a matching URL; on other
        // pages it leaves visibility unchanged.
        if (url != null && (url.contains(StringDecoder.decode(-21493594883922L))
                || url.contains(StringDecoder.decode(-21463530112850L))
                || url.contains(StringDecoder.decode(-18130635491154L))
                || url == userPreferences().homepage())) {
            adHost?.setVisible(true)
        }
    }

    override fun onPause() {
        val url = tabManager.cookieRequest?.url
        // The banner is hidden before super.onPause under the same URL rule, and browser state is
        // saved only after the base class has paused.
        if (url != null && (url.contains(StringDecoder.decode(-21600969066322L))
                || url.contains(StringDecoder.decode(-21553724426066L))
                || url.contains(StringDecoder.decode(-21519364687698L))
                || url == userPreferences().homepage())) {
            adHost?.setVisible(false)
        }
        super.onPause()
        saveState()
    }

    override fun onTabSwitched(position: Int) {
        tabsDrawer?.onTabSelected(position)
        // The three flags are checked in order of reattach, refresh and reload, and each true flag
        // runs its action, so one switch can trigger all three.
        adHost?.let { adManager ->
            if (adManager.needsReattach) {
                adManager.reattach()
            }
            if (adManager.needsRefresh) {
                adManager.refresh()
            }
            if (adManager.needsReload) {
                adManager.reload()
            }
        }

        // If no host exists yet and ads are enabled, a tab switch starts the banner setup,
        // including the config request in AUTO mode.
        if (adHost == null && userPreferences().isAdsEnabled()) initBannerAds()

        // In AUTO mode the stored proxy list is checked once per process: an empty string or
        // status 7 skips it, and any other status sets the global flag before checking for a
        // proxy, so later switches skip this block.
        if (userPreferences().proxyMode() == ProxyMode.AUTO && !AppConfig.proxyListLoaded) {
            val data = Preferences.Store.getString(this, StringDecoder.decode(-21197242140498L))
            if (data.isNotEmpty() && Gson().fromJson(data, ProxyList::class.java).status != 7L) {
                AppConfig.proxyListLoaded = true
                proxyUtils().checkForProxy(this)
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Ctrl+Shift+P on key down opens the incognito window and consumes the event; any other
        // key goes to the base handler.
        if (event.action == KeyEvent.ACTION_DOWN && event.isCtrlPressed && event.keyCode == KeyEvent.KEYCODE_P && event.isShiftPressed) {
            val intent = Intent(this, IncognitoActivity::class.java)
            // Reorder-to-front brings an existing incognito activity forward in place of creating
            // a new one.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            intent.data = null
            startActivitySafely(this, intent)
            overridePendingTransition(R.anim.ab, R.anim.a4)
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onDialogShown() {
        super.onDialogShown()
        adHost?.setSuspended(true)
    }

    /**
     * Every step runs inside runBeforeExit after exit cleanup. The task goes to the background and
     * is finished, with task removal on Lollipop and later, and System.exit then ends the process.
     */
    override fun closeBrowser() {
        runBeforeExit {
            performExitCleanup()

            moveTaskToBack(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAndRemoveTask()
            } else {
                finish()
            }
            System.exit(0)
        }
    }

    override fun onDestroy() {
        // The ad host is destroyed before the base class tears down the activity.
        adHost?.destroy()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning false means no options menu is ever shown for this activity.
        return false
    }

    override fun onNewIntent(intent: Intent) {
        // closeBrowser() never returns
        if (intent.action == StringDecoder.decode(-21764177823570L)) {
            closeBrowser()
        } else {
            handleNewIntent(intent)
            super.onNewIntent(intent)
        }
    }

    /**
     * The UI controller receives this activity wrapped in an ActivityHolder.
     */
    override fun createUiController(): UiController = DefaultUiController(ActivityHolder(this))

    /**
     * fromAction defers CookieSetupTask until the Completable is subscribed to, and runs it again
     * on each subscription.
     */
    override fun updateCookiePreference(): Completable = Completable.fromAction(CookieSetupTask(this))

    override fun updateUrl(url: String, isLoading: Boolean) {
        super.updateUrl(url, isLoading)

        // Unlike onResume and onPause, each URL update sets visibility both ways: shown on the
        // homepage or a matching URL, hidden everywhere else.
        if (url.contains(StringDecoder.decode(-21042623317842L)) || url.contains(StringDecoder.decode(-20995378677586L)) || url.contains(StringDecoder.decode(-20961018939218L))
                || url == userPreferences().homepage()
        ) {
            adHost?.setVisible(true)
        } else {
            adHost?.setVisible(false)
        }
    }

    override fun updateHistory(title: String, url: String) {
        // Special URLs are left out of history; other visits are written on the database scheduler
        // through a subscription whose result is not kept.
        if (!UrlUtils.isSpecialUrl(url)) {
            historyModel().visitHistoryEntry(url, title).subscribeOn(databaseScheduler()).subscribe()
        }
    }
}
