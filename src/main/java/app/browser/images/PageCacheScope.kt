/*
 * Runs on the thread that delivers the store's load, and the CachedImage wrapping happens there.
 * Only Adapter.show is posted to the main looper, where RecyclerView adapters are updated.
 */
package app.browser.images

import android.os.Handler
import android.os.Looper
import app.browser.data.Entry
import io.reactivex.functions.Consumer

/** Hands the entries the store loaded to the drawer's list, on the main thread. */
class PageCacheScope(private val adapter: BookmarksController.Adapter) : Consumer<List<Entry>> {
    override fun accept(entries: List<Entry>) {
        val state = BookmarksController.ImageState(entries.map { CachedImage(it) })
        Handler(Looper.getMainLooper()).post { adapter.show(state) }
    }
}
