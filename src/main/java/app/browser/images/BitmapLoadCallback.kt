/*
 * Stores a freshly loaded bitmap on its cached image and puts it into the row's view only while
 * the view still belongs to that image.
 */
package app.browser.images

import android.graphics.Bitmap

class BitmapLoadCallback(
    private val item: CachedImage,
    private val holder: BookmarksController.ViewHolder,
    private val key: String
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {

        item.bitmap = bitmap
        // A recycled row may now show a different image with another tag, so a late bitmap only
        // lands in the view whose tag still equals this key.
        if (holder.image.tag == key) {
            holder.image.setImageBitmap(item.bitmap)
        }
    }
}
