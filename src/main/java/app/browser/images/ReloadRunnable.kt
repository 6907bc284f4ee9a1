/*
 * Reloads whichever tab is current when it runs; with no current tab, it does nothing.
 */
package app.browser.images

/** Reloads the current page once more, after the host tool's change has been stored. */
class ReloadRunnable(private val controller: BookmarksController) : Runnable {
    override fun run() {
        controller.tabManager.cookieRequest?.reload()
    }
}
