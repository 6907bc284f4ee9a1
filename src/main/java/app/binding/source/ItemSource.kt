/*
 * The HostsDataSource is built once from the base URL, the URL format and the slot count. Each
 * fetch waits for the client Single, then hands the client to a HostsFetchFactory made for that
 * query, which gives the list.
 */
package app.binding.source

import app.blocking.hosts.fetch.HostsDataSource
import app.blocking.hosts.fetch.HostsFetchFactory
import app.browser.core.ads.AppConfig
import app.browser.core.logging.AllowListStore
import app.browser.core.suggestions.BookmarkEntry
import io.reactivex.Single
import io.reactivex.functions.Function
import okhttp3.OkHttpClient

/**
 * The search suggestions of the suggestion server (HostsDataSource), fetched with the given client.
 */
class ItemSource(private val client: Single<OkHttpClient>, urlFormat: String, slotCount: Int, logger: AllowListStore) {
    private val dataSource = HostsDataSource(AppConfig.baseUrl, urlFormat, slotCount, logger)

    /** The server's phrases for the query; none when the server can't be reached. */
    @Suppress("UNCHECKED_CAST")
    fun fetch(query: String): Single<List<BookmarkEntry>> =
        client.flatMap(HostsFetchFactory(query, dataSource) as Function<OkHttpClient, Single<List<BookmarkEntry>>>)
}
