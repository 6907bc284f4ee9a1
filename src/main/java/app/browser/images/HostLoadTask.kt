package app.browser.images

import app.webview.handlers.CookieRequest
import android.os.Handler
import kotlin.jvm.internal.Lambda
import java.net.URL
import protect.strings.decoder.StringDecoder
import app.browser.core.settings.AppSettings
import app.browser.core.ui.LoadMode

/** Adds the current page's host to the stored host list or removes it from there (or switches the load mode to [LoadMode.ALL]), then reloads the page */
class HostLoadTask(
    val request: CookieRequest,
    val prefs: AppSettings,
    val controller: BookmarksController,
    val allowedHosts: Array<String>) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val url = URL(request.url)
        // In LoadMode.NONE the host list is left alone and the mode is switched to ALL through the
        // loadModeDelegate.
        if (prefs.mode() != LoadMode.NONE) {
            val isAllowedUrl = controller.isAllowedUrl(request.url, allowedHosts)
            // Add the host to the list if it isn't allowed yet, else remove it from the list
            if (!isAllowedUrl) {
                // A stored list equal to this value is replaced by the host alone; otherwise the
                // host is appended.
                if (prefs.hostList() == StringDecoder.decode(-229541810702162L)) {
                    prefs.setHostList(url.host)
                } else {
                    prefs.setHostList(prefs.hostList() + StringDecoder.decode(-229516040898386L) + url.host)
                }
            } else if (!prefs.hostList().endsWith(StringDecoder.decode(-229468796258130L) + url.host)) {
                // Only the entry equal to the host goes; another entry holding its text stays.
                prefs.setHostList(allowedHosts.filter { it != url.host }.joinToString(StringDecoder.decode(-229516040898386L)))
            } else {
                prefs.setHostList(prefs.hostList().removeSuffix(StringDecoder.decode(-229447321421650L) + url.host))
            }
        } else {
            prefs.loadModeDelegate.setValue(prefs, AppSettings.delegatedProperties[2], LoadMode.ALL)
        }

        controller.tabManager.cookieRequest?.reload()

        // Handler() binds to the calling thread's Looper, so this needs a looper thread;
        // ReloadRunnable runs 250 ms later.
        val handler = Handler()
        handler.postDelayed(ReloadRunnable(controller), 250)
    }
}
