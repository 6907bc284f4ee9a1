/*
 * Lets the user drag list rows to reorder them, with swiping turned off. After each move it
 * rewrites the stored entries in the new list order, reloads them and animates the row into place.
 */
package app.browser.images

import io.reactivex.internal.functions.Functions
import protect.strings.decoder.StringDecoder
import app.browser.data.Entry
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/**
 * The swipe directions are fixed at 0, so only the given drag directions apply.
 */
class DragReorderCallback(dragDirs: Int) :
    ItemTouchHelper.SimpleCallback(dragDirs, 0) {
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val adapter = recyclerView.adapter as BookmarksController.Adapter
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        // Swapping neighbours one step at a time shifts the rows in between; for example, moving 1
        // to 3 swaps (1,2) then (2,3), so rows 2 and 3 move up by one.
        if (from < to) {
            for (i in from until to) {
                val items = adapter.items
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                val items = adapter.items
                Collections.swap(items, i, i - 1)
            }
        }
        // Store the entries again in their new order, then reload the list
        adapter.repository.clearAll().subscribeOn(adapter.scheduler)
            .subscribe(ClearDoneAction.INSTANCE)
        for (item in adapter.items) {
            val key = item.key
            // Only items whose key is an EntryKey are saved again, and any other item is left out
            // of the store.
            if (key is Entry.EntryKey) {
                adapter.repository.save(key)
                    .subscribeOn(adapter.scheduler)
                    .subscribe()
            } else {
                StringDecoder.decode(-234489613027154L)
                StringDecoder.decode(-234438073419602L)
            }
        }
        // The reloaded entries go to PageCacheScope for the adapter.
        adapter.repository.loadAll().subscribeOn(adapter.scheduler)
            .subscribe(PageCacheScope(adapter), Functions.ON_ERROR_MISSING)
        adapter.notifyItemMoved(from, to)
        // Returning true tells the touch helper that the move was accepted.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // No swipe directions are enabled, so there is nothing to do here
    }
}
