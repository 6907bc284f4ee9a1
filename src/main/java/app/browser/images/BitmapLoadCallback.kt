package app.browser.images

import android.graphics.Bitmap

class BitmapLoadCallback(
    private val item: CachedImage,
    private val imageView: BookmarksController.ViewHolder,
    private val key: String
) : (Bitmap) -> Unit {
    override fun invoke(p1: Bitmap) {

        item.bitmap = p1
        // The row may have been reused for another entry by the time the bitmap arrives. The cache
        // still keeps it, but the view is only updated if its tag still matches.
        if (imageView.image.tag == key) {
            imageView.image.setImageBitmap(item.bitmap)
        }
    }
}
