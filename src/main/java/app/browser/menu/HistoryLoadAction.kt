package app.browser.menu

import QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.laNd6n4BQArGs0g.IbdEVijDetAbiqj1
import app.browser.core.consumer.HistoryConsumer
import web.browser.network.history.HistoryActivity

internal class HistoryLoadAction(
    private val store: LinkOpener,
    private val key: String,
    private val activity: HistoryActivity
) : Function0<Unit> {

    override fun invoke() {
        // The reload below is a separate call and is not chained to this removal.
        store.historyStore.remove(key)
            .y0jIMXGwzdvdZA(store.workScheduler)
            .pPuwhiUnt06(store.mainScheduler)
            .iFtbBWI1iJG6I3Ij()

        activity.historyRepository.loadEntries().VPmf8prf1v6ZIG(
            HistoryConsumer(activity),
            IbdEVijDetAbiqj1.Jowo5fqyvLmZ
        )

        // Rebind a fresh adapter built from the current items
        activity.historyAdapter =
            HistoryActivity.HistoryAdapter(activity.historyItems())
        // The list is pointed at the rebuilt adapter before notifying, so the refresh reaches the
        // new items.
        activity.historyList().adapter = activity.currentAdapter()
        activity.currentAdapter().notifyDataSetChanged()
    }
}
