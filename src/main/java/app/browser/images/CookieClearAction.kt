/*
 * Clears the cookies of the controller's current cookie request and reloads it, and does nothing
 * when there is no request.
 */
package app.browser.images

class CookieClearAction(private val controller: BookmarksController) : () -> Unit {
    override fun invoke() {
        val request = controller.tabManager.cookieRequest
        if (request != null) {
            request.clearCookies()
            request.reload()
        }
    }

}
