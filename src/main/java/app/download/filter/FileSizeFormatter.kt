/*
 * Turns a byte count into a short readable size, dividing by powers of 1024 and adding a decoded
 * suffix chosen for each range.
 */
package app.download.filter

import protect.strings.decoder.StringDecoder.decode
import java.text.DecimalFormat

object FileSizeFormatter {
    /**
     * @param fileSize in bytes
     */
    fun formatSize(fileSize: Long): String {
        var fileSize = fileSize
        // Negative sizes are clamped to zero, so they print in the plain-bytes branch.
        if (fileSize < 0) {
            fileSize = 0
        }
        val decimalFormat = DecimalFormat(decode(-266993925523282L))
        val fileSizeString: String
        fileSizeString = if (fileSize < 1024) {
            fileSize.toString() + decode(-266959565784914L)
        } else if (fileSize < 1048576) {
            // Example: 1536 bytes is at least 1024 but below 1048576, so 1536/1024f = 1.5 goes
            // through the decoded pattern.
            decimalFormat.format(fileSize / 1024f) + decode(-266916616111954L)
        } else if (fileSize < 1073741824) {
            decimalFormat.format(fileSize / 1024f / 1024f) + decode(-266938090948434L)
        } else if (fileSize < 1099511627776L) {
            decimalFormat.format(fileSize / 1024f / 1024f / 1024f) + decode(-266873666438994L)
        } else {
            // Sizes of 1099511627776 (1024^4) bytes or more get one fixed decoded string with no
            // number.
            decode(-266895141275474L)
        }
        return fileSizeString
    }
}
