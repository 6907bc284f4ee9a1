package app.browser.menu

import app.browser.data.Entry.EntryPage
import app.browser.core.notification.NotificationHelper

internal class SearchPromptAction(
    private val prompt: EntryPage,
    private val source: LinkOpener,
    private val notificationHelper: NotificationHelper
) : Function1<String, Unit>{

    override fun invoke(query: String) {
        // Blank or whitespace-only queries are ignored: nothing is saved and no change
        // notification fires.
        if (!query.isBlank()) {
            val key = prompt.key
            source.entryStore.save(key, query)
                .subscribeOn(source.workScheduler)
                .observeOn(source.mainScheduler)
                .subscribe { notificationHelper.notifyChanged() }
        }
    }
}
