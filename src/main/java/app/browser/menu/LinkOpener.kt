/*
 * Builds the browser's link, bookmark and history menus on MenuDialogs and AlertDialog, and opens
 * URLs as new tabs of the BrowserActivity passed as context. Store writes run on workScheduler,
 * and their results are handled on mainScheduler. Each menu choice is an ActionItem whose lambda
 * or action object does the work for the chosen URL or entry.
 */
package app.browser.menu

import android.app.Activity
import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import ads.callbacks.core.data.dao.EntryDao
import app.browser.core.notification.NotificationHelper
import app.browser.core.suggestions.HistoryRepository
import app.browser.data.Entry
import app.browser.ui.menu.MenuDialogs
import com.xnx.browser.proxy.vpn.jampargeu.R
import io.reactivex.Scheduler
import web.browser.network.browser.activity.BrowserActivity
import web.browser.network.history.HistoryActivity

/**
 * The dialogs for a link: the menu's page, a bookmark, a bookmark folder, a history row; and
 * opening a link in a new tab of the browser this opener belongs to.
 */
class LinkOpener(
    @JvmField val context: Context,
    @JvmField val historyStore: HistoryRepository,
    @JvmField val entryStore: EntryDao,
    @JvmField val workScheduler: Scheduler,
    @JvmField val mainScheduler: Scheduler
) {
    enum class Mode { FOREGROUND, BACKGROUND }

    /** Opens the URL in a new tab; BACKGROUND leaves the current tab in front. */
    fun open(mode: Mode, url: String) {
        (context as BrowserActivity).tabManager.newTab(url, mode == Mode.FOREGROUND)
    }

    /** The current page: bookmark it, or copy its link. */
    fun open(activity: Activity, callback: NotificationHelper, entry: Entry.EntryKey) {
        // The insert result reaches ClearAndToastAction on the main thread; errors are only
        // printed.
        val done = ClearAndToastAction(callback, activity)
        val bookmark = ActionItem(titleRes = R.string.menu_add_bookmark) {
            entryStore.addEntry(entry).subscribeOn(workScheduler).observeOn(mainScheduler)
                .subscribe({ done(it) }, Throwable::printStackTrace)
        }
        // The message is formatted with the title and the URL, and cancelling the dialog does
        // nothing.
        MenuDialogs.show(activity, R.string.menu_page_title, R.string.menu_page_message, arrayOf(entry.title, entry.url),
            bookmark, ActionItem(titleRes = R.string.menu_copy_link, onClick = DeferredLoadAction(this, entry.url))) {}
    }

    fun showBookmarkDialog(activity: Activity, callback: NotificationHelper, entry: Entry.EntryKey) {
        // A list dialog titled by the bookmark, offering to open it in a new tab in front or
        // behind, or to copy the link.
        MenuDialogs.show(activity, entry.title, listOf(
            ActionItem(titleRes = R.string.menu_open_new_tab) { open(Mode.FOREGROUND, entry.url) },
            ActionItem(titleRes = R.string.menu_open_background) { open(Mode.BACKGROUND, entry.url) },
            ActionItem(titleRes = R.string.menu_copy_link, onClick = DeferredLoadAction(this, entry.url))))
    }

    /** Renames the folder to the typed name. */
    fun showFolderDialog(activity: Activity, callback: NotificationHelper, folder: Entry.EntryPage) {
        // The field starts with the current key. Its text is read only when OK is pressed, and is
        // then handed to SearchPromptAction.
        val name = EditText(activity)
        name.id = android.R.id.edit
        name.setText(folder.key)
        AlertDialog.Builder(activity).setTitle(R.string.menu_rename_folder).setView(name)
            .setPositiveButton(android.R.string.ok) { _, _ -> SearchPromptAction(folder, this, callback)(name.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun showHistoryDialog(activity: HistoryActivity, url: String) {
        // Open, share, copy and delete for a history URL, each an action object built with that
        // URL.
        MenuDialogs.show(activity, url, listOf(
            ActionItem(titleRes = R.string.menu_open, onClick = OpenUrlAction(url, activity)),
            ActionItem(titleRes = R.string.menu_share, onClick = OpenHistoryEntryAction(activity, url)),
            ActionItem(titleRes = R.string.menu_copy_link, onClick = DeferredLoadAction(this, url)),
            ActionItem(titleRes = R.string.menu_delete, onClick = HistoryLoadAction(this, url, activity))))
    }
}
