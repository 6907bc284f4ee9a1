package app.browser.menu

import app.browser.data.Entry.EntryPage
import app.browser.core.notification.NotificationHelper

internal class SearchPromptAction(
    private val folder: EntryPage,
    private val opener: LinkOpener,
    private val notificationHelper: NotificationHelper
) : Function1<String, Unit>{

    override fun invoke(newName: String) {
        // Blank or whitespace-only names are ignored: nothing is saved and no change
        // notification fires.
        if (!newName.isBlank()) {
            val key = folder.key
            opener.entryStore.save(key, newName)
                .subscribeOn(opener.workScheduler)
                .observeOn(opener.mainScheduler)
                .subscribe { notificationHelper.notifyChanged() }
        }
    }
}
