/*
 * Loads every history entry from the repository and keeps those for which matches(query) is true,
 * in the repository's order; the filter runs on each list the Single emits.
 */
package app.model.loader

import app.browser.core.suggestions.HistoryEntry
import app.browser.core.suggestions.HistoryRepository
import io.reactivex.Single

/** The history entries whose URL or title contains the query, most recent first. */
class ContentLoader(private val historyRepository: HistoryRepository) {

    fun load(query: String): Single<List<HistoryEntry>> = historyRepository.loadEntries()
        .map { entries -> entries.filter { it.matches(query) } }
}
