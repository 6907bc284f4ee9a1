/*
 * Fills BrowserActivity's hooks for private browsing. Returning true from isIncognito makes the
 * base screen neither restore nor save tabs, show its incognito menu lists and clear cookies and
 * web storage on exit. The UI controller is the empty one, and the cookie setting runs
 * IncognitoCookieTask when subscribed.
 */
package web.browser.network

import ads.callbacks.IncognitoCookieTask
import app.browser.core.ActivityHolder
import io.reactivex.Completable
import lib.ui.UiController
import lib.ui.browser.controller.impl.DefaultUiController
import web.browser.network.browser.activity.BrowserActivity

/**
 * The incognito browser: no history, no kept tabs, its own cookie setting.
 */
class IncognitoActivity : BrowserActivity() {
    override fun isIncognito() = true

    override fun createUiController(): UiController = DefaultUiController(ActivityHolder(this))

    override fun updateCookiePreference(): Completable = Completable.fromAction(IncognitoCookieTask(this))
}
