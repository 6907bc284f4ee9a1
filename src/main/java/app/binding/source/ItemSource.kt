package app.binding.source

import app.browser.core.ads.AppConfig
import app.browser.core.suggestions.BookmarkEntry
import io.reactivex.Single
import org.json.JSONArray
import java.net.URL
import java.net.URLEncoder

/**
 * The search suggestions of the suggestion server: urlFormat (relative to AppConfig.baseUrl, %s is the
 * query) answers a JSON array of phrases.
 */
class ItemSource(private val urlFormat: String) {

    /** The server's phrases that contain the query; none when the server can't be reached. */
    fun fetch(query: String): Single<List<BookmarkEntry>> = Single.fromCallable {
        val phrases = JSONArray(URL(AppConfig.baseUrl + urlFormat.format(URLEncoder.encode(query, "UTF-8"))).readText())
        (0 until phrases.length()).map { BookmarkEntry(phrases.getString(it)) }.filter { it.title.contains(query, true) }
    }.onErrorReturnItem(emptyList())
}
