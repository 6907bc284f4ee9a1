/*
 * Compares a snapshot of the shown images with the images in a new ImageState so that DiffUtil can
 * work out list updates.
 */
package app.browser.images

import androidx.recyclerview.widget.DiffUtil

class BookmarkDiffCallback(
    val oldList: MutableList<CachedImage>,
    val state: BookmarksController.ImageState) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = state.images.size

    /**
     * Items match by their keys' id() alone; full equality is checked separately.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition].key.id() == state.images[newItemPosition].key.id()

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == state.images[newItemPosition]
}
