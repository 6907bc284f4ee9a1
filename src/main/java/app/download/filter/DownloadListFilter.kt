/*
 * Narrows a download adapter's rows to items whose name contains the typed text, ignoring case.
 * performFiltering picks matches from adapter.lastBoundList, stores them in adapter.allDownloads
 * and returns that list, then publishResults hands it to adapter.downloads and redraws.
 */
package app.download.filter

import android.widget.Filter
import com.huxq17.download.core.DownloadInfo
import web.browser.network.download.DownloadActivity
import java.util.ArrayList
import java.util.Locale

class DownloadListFilter(val adapter: DownloadActivity.DownloadAdapter) : Filter() {
    override fun performFiltering(sequence: CharSequence): Filter.FilterResults {
        val sequenceString = sequence.toString()
        // An empty query skips matching and restores the whole lastBoundList.
        if (sequenceString.isEmpty()) {
            adapter.allDownloads = adapter.lastBoundList
        } else {
            val filteredList = ArrayList<DownloadInfo>()
            for (downloadInfo in adapter.lastBoundList) {
                // Both sides are lowered with Locale.ROOT, so a query of "jpg" matches "Photo.JPG"
                // whatever the device locale.
                if (downloadInfo.name.toLowerCase(Locale.ROOT).contains(sequenceString.toLowerCase(Locale.ROOT))) {
                    filteredList.add(downloadInfo)
                }
            }
            adapter.allDownloads = filteredList
        }
        val filterResults = Filter.FilterResults()
        filterResults.values = adapter.allDownloads
        return filterResults
    }

    override fun publishResults(sequence: CharSequence?, filterResults: Filter.FilterResults) {
        // The cast holds because performFiltering always puts a DownloadInfo list in values.
        adapter.downloads = filterResults.values as MutableList<DownloadInfo>
        adapter.notifyDataSetChanged()
    }
}
