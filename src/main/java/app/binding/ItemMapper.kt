/*
 * Filters the whole store on every query: loadAll reads every row, folder pages are dropped, and
 * Entry.EntryKey.matches decides for each bookmark.
 */
package app.binding

import app.browser.data.Entry
import io.reactivex.Single
import io.reactivex.functions.Function

/** The bookmarks whose URL or title contains the query, in their stored order. */
class ItemMapper(private val presenter: AdPresenter) : Function<String, Single<List<Entry.EntryKey>>> {

    override fun apply(query: String): Single<List<Entry.EntryKey>> = presenter.entryDao.loadAll().map { entries ->
        entries.filterIsInstance<Entry.EntryKey>().filter { it.matches(query) }
    }
}
