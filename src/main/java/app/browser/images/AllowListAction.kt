package app.browser.images

import app.webview.handlers.CookieRequest

class AllowListAction(
    private val allowList: Boolean,
    private val host: BookmarksController,
    private val request: CookieRequest
) : Function0<Any>
{
    override fun invoke() {
        if (allowList) {
            host.allowListModel.add(request.url)
        } else {
            host.allowListModel.remove(request.url)
        }
        // Reload so the changed allow-list applies now; skipped when no cookie request is held.
        host.state.cookieRequest?.reload()
    }
}
