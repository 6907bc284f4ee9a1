package app.browser.menu

import io.reactivex.internal.functions.Functions
import app.browser.core.consumer.HistoryConsumer
import web.browser.network.history.HistoryActivity

internal class HistoryLoadAction(
    private val opener: LinkOpener,
    private val url: String,
    private val activity: HistoryActivity
) : Function0<Unit> {

    override fun invoke() {
        // The reload runs once the removal has finished, so the list no longer holds the entry.
        opener.historyStore.remove(url)
            .subscribeOn(opener.workScheduler)
            .observeOn(opener.mainScheduler)
            .subscribe {
                activity.historyRepository.loadEntries().subscribe(
                    HistoryConsumer(activity),
                    Functions.ON_ERROR_MISSING
                )

                // Rebind a fresh adapter built from the current items
                activity.historyAdapter =
                    HistoryActivity.HistoryAdapter(activity.historyItems())
                // The list is pointed at the rebuilt adapter before notifying, so the refresh reaches
                // the new items.
                activity.historyList().adapter = activity.currentAdapter()
                activity.currentAdapter().notifyDataSetChanged()
            }
    }
}
