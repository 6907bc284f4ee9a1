/*
 * A one-argument function bound to a BookmarksController that handles a chosen Entry. For a page
 * entry, it records the first visible list position and refreshes the controller on that entry's
 * key. A key entry is passed to the callback to be opened.
 */
package app.browser.images

import app.browser.data.Entry
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.FunctionReferenceImpl
import protect.strings.decoder.StringDecoder

class ScrollPositionHandler(receiver: Any) : FunctionReferenceImpl(1,
        receiver, BookmarksController::class.java, StringDecoder.decode(-233428756105042L), StringDecoder.decode(-233360036628306L), 0), Function1<Entry, Any?> {
    override fun invoke(entry: Entry) {
        val controller = receiver as BookmarksController
        when (entry) {
            is Entry.EntryPage -> {
                // Recorded before refresh is called; a null recyclerView or a non-linear layout
                // manager makes this cast throw.
                controller.firstVisiblePosition = (
                        controller.recyclerView?.layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition()
                controller.refresh(entry.key, true)
            }
            is Entry.EntryKey -> controller.callback.openBookmark(entry)
        }
    }
}
