/*
 * Builds an ItemTouchHelper whose DragReorderCallback accepts drags in all four directions; each
 * invoke returns a new helper.
 */
package app.browser.images

import androidx.recyclerview.widget.ItemTouchHelper

object ItemTouchHelperFactory : Function0<Any> {

    override fun invoke(): Any {
        val callback = DragReorderCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END)
        return ItemTouchHelper(callback)
    }
}
