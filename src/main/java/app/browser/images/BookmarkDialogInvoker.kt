/*
 * A one-argument function bound to a BookmarksController. Given an Entry, it opens the folder
 * dialog for an EntryPage or the bookmark dialog for an EntryKey, using the controller's context
 * as the Activity and the controller's callback.
 */
package app.browser.images

import app.browser.data.Entry
import android.app.Activity
import kotlin.jvm.internal.FunctionReferenceImpl
import protect.strings.decoder.StringDecoder

class BookmarkDialogInvoker(receiver: Any) : FunctionReferenceImpl(1,
        receiver, BookmarksController::class.java, StringDecoder.decode(-237109543077714L), StringDecoder.decode(-236989283993426L), 0), Function1<Entry, Any?> {
    override fun invoke(entry: Entry): Boolean {
        val controller = receiver as BookmarksController
        val context = controller.context as Activity?
        if (context != null) {
            if (entry is Entry.EntryPage) {
                controller.bookmarksDialogBuilder.showFolderDialog(context, controller.callback, entry)
            } else if (entry is Entry.EntryKey) {
                controller.bookmarksDialogBuilder.showBookmarkDialog(context, controller.callback, entry)
            }
        }
        // Returns true whether or not a dialog was shown, even for a null context or another Entry
        // subtype.
        return true
    }
}
