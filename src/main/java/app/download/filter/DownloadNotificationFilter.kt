/*
 * Filters the notification screen's download adapter by a case-insensitive substring match on each
 * item's name. Matches are taken from adapter.listSnapshot and kept in adapter.boundList;
 * publishResults copies that list into adapter.downloadInfoList and refreshes the view, and an
 * empty query brings back the full snapshot.
 */
package app.download.filter

import android.widget.Filter
import com.huxq17.download.core.DownloadInfo
import web.browser.network.download.DownloadActivityFromNotification
import java.util.ArrayList
import java.util.Locale

class DownloadNotificationFilter(val adapter: DownloadActivityFromNotification.DownloadAdapter) : Filter() {
    override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
        val filterString = charSequence.toString()
        if (filterString.isEmpty()) {
            adapter.boundList = adapter.listSnapshot
        } else {
            val tempList = ArrayList<DownloadInfo>()
            for (dInfo in adapter.listSnapshot) {
                // Lowering both strings with Locale.ROOT keeps matching the same on every device
                // locale.
                if (dInfo.name.toLowerCase(Locale.ROOT).contains(filterString.toLowerCase(Locale.ROOT))) {
                    tempList.add(dInfo)
                }
            }
            adapter.boundList = tempList
        }
        val filterResults = Filter.FilterResults()
        filterResults.values = adapter.boundList
        return filterResults
    }

    override fun publishResults(sequence: CharSequence?, filterResults: Filter.FilterResults) {
        // The cast relies on performFiltering returning boundList as values.
        adapter.downloadInfoList = filterResults.values as MutableList<DownloadInfo>
        adapter.notifyDataSetChanged()
    }
}
