package app.browser.images

class CookieClearAction(private val activity: BookmarksController) : () -> Unit {
    override fun invoke() {
        val request = activity.session.currentRequest
        // With no current request, nothing is cleared or reloaded.
        if (request != null) {
            request.clearCookies()
            // Reloading lets the page reflect the cleared cookies.
            request.reload()
        }
    }

}
