/*
 * Pairs an entry key with a bitmap that may arrive later, and compares and hashes instances by
 * both values. Two instances are equal only when the keys match and both bitmaps are equal or both
 * are null.
 */
package app.browser.images

import app.browser.data.Entry
import protect.strings.decoder.StringDecoder
import android.graphics.Bitmap

class CachedImage(
    val key: Entry,
) {
    var bitmap: Bitmap? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CachedImage) return false

        if (key != other.key) return false
        if (bitmap != other.bitmap) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // A null bitmap adds 0, so a key hashing to 5 with no bitmap gives 31 * 5 + 0 = 155.
        result = 31 * result + (bitmap?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(-245523384010578L) + key + StringDecoder.decode(-245364470220626L) + bitmap + ")"
    }
}
