/*
 * Receives the media scanner's completion callback with the scanned file's path and a Uri that may
 * be null.
 */
package app.download.filter

import android.media.MediaScannerConnection
import android.net.Uri
import protect.strings.decoder.StringDecoder.decode

class MediaScanListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String, uri: Uri?) {
        decode(-257553587406674L)
        decode(-257484867929938L)
        decode(-257394673616722L)
        val logMessage = decode(-257325954139986L) + uri
    }
}
