/*
 * Adds the request's URL to the controller's allow list or removes it, as allow says, then reloads
 * the tab manager's current request.
 */
package app.browser.images

import app.webview.handlers.CookieRequest

class AllowListAction(
    private val allow: Boolean,
    private val controller: BookmarksController,
    private val request: CookieRequest
) : Function0<Any>
{
    override fun invoke() {
        if (allow) {
            controller.allowListModel.add(request.url)
        } else {
            controller.allowListModel.remove(request.url)
        }
        controller.tabManager.cookieRequest?.reload()
    }
}
