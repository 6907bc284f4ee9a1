/*
 * No-argument action that hands the stored url to a ShareHelper built on the history activity.
 */
package app.browser.menu

import app.browser.core.utils.ShareHelper
import web.browser.network.history.HistoryActivity

internal class OpenHistoryEntryAction(
    private val activity: HistoryActivity,
    private val url: String
) : Function0<Unit> {

    override fun invoke() {
        ShareHelper(activity).share(url, null)
    }
}
