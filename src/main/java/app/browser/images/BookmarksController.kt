/*
 * Builds the bookmarks drawer as a vertical layout and keeps its list in step with the entry
 * store. Construction wires up the list, its drag helper, the up button and the page tools, and
 * then loads. Every refresh sets the adapter's folder key and reloads every entry on the adapter's
 * scheduler. PageCacheScope then hands the entries to Adapter.show on the main thread, where they
 * are diffed in. The adapter always holds all folders and bookmarks and hides the rows outside the
 * current folder; icons are fetched for each row as it is bound.
 */
package app.browser.images

import ads.callbacks.core.data.dao.EntryDao
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.allowlist.session.SessionAllowListModel
import app.browser.core.notification.NotificationHelper
import app.browser.core.ui.TabManager
import app.browser.data.Entry
import app.browser.listeners.SaveUrlClickListener
import app.browser.menu.LinkOpener
import app.cache.icon.CacheHolder
import app.cache.icon.FolderIconTask
import app.network.ActivityComponent
import app.webview.handlers.CookieRequest
import com.xnx.browser.proxy.vpn.jampargeu.R
import io.reactivex.Scheduler
import io.reactivex.Single
import lib.common.ui.inject.accessors.SettingsAccessor
import protect.strings.decoder.StringDecoder
import web.browser.network.browser.activity.BrowserActivity
import java.net.URL

/**
 * The bookmarks drawer: the page tools for the current tab, and the rows of one folder (the root
 * shows the folders too). A row opens its bookmark or folder, a long press opens its dialog, a
 * drag reorders the bookmarks.
 */
class BookmarksController(@JvmField val activity: BrowserActivity) : LinearLayout(activity) {
    val allowListModel: SessionAllowListModel =
        (SettingsAccessor.getComponent(activity) as ActivityComponent).allowListProvider.get()
    /** The tabs. */
    val tabManager: TabManager = activity.tabManager
    val bookmarksDialogBuilder: LinkOpener = activity.linkOpener
    val callback: NotificationHelper = activity
    /** The root list's position when a folder was opened; the way back returns to it. */
    var firstVisiblePosition = 0
    var recyclerView: RecyclerView? = null
    /**
     * The cache gets its icons from favicon, so they depend on which tabs are open.
     */
    private val icons = CacheHolder(activity.application, activity.entryDao) { url -> favicon(url) }
    /**
     * FolderIconTask runs at most once, on the database scheduler, and its file is decoded once.
     * cache() replays that bitmap to every folder row that subscribes later.
     */
    private val folderIcon = Single.fromCallable(FolderIconTask(icons))
        .map { BitmapFactory.decodeFile(icons.folderIconFile.value.path) }
        .subscribeOn(activity.databaseScheduler()).cache()
    /**
     * This is declared before the init block because Kotlin runs property initializers and init
     * blocks in order, and init hands this adapter to the list.
     */
    private val adapter = Adapter(activity.entryDao, activity.databaseScheduler())

    init {
        orientation = VERTICAL
        LayoutInflater.from(activity).inflate(R.layout.bookmarks_view, this)
        val list = findViewById<RecyclerView>(R.id.bookmarks_list)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        (ItemTouchHelperFactory() as ItemTouchHelper).attachToRecyclerView(list)
        recyclerView = list
        // Returns to the root without jumping to the top, then scrolls to the position the root
        // list had when a folder was opened.
        findViewById<View>(R.id.bookmarks_up).setOnClickListener {
            refresh("", false)
            list.scrollToPosition(firstVisiblePosition)
        }
        pageTool(R.id.bookmark_add) {
            activity.showDialog(AlertDialog.Builder(activity).setTitle(R.string.bookmark_add).setMessage(it.title + "\n" + it.url)
                .setPositiveButton(android.R.string.ok, SaveUrlClickListener(activity, it.url, it.title))
                .setNegativeButton(android.R.string.cancel, null))
        }
        pageTool(R.id.tool_allow_list) { AllowListAction(!allowListModel.isAllowed(it.url), this, it)() }
        pageTool(R.id.tool_clear_cookies) { CookieClearAction(this)() }
        pageTool(R.id.tool_edit_cookies) { CookieEditAction(it, activity, this)() }
        pageTool(R.id.tool_add_cookie) { AddEntryDialogAction(activity, this, it)() }
        pageTool(R.id.tool_stored_value) { SharedPrefsEditDialogAction(this, activity, it)() }
        pageTool(R.id.tool_host_list) {
            // The stored list is split where HostLoadTask joins it.
            val prefs = activity.userPreferences()
            HostLoadTask(it, prefs, this, prefs.hostList().split(StringDecoder.decode(-229516040898386L)).toTypedArray())()
        }
        refresh("", false)
    }

    private fun pageTool(id: Int, action: (CookieRequest) -> Unit) {
        // The current tab is read when a tool is tapped, not when it is wired up. With no current
        // tab, the tap does nothing.
        findViewById<View>(id).setOnClickListener { tabManager.cookieRequest?.let(action) }
    }

    /** The favicon of an open tab on the URL, else the default icon. */
    private fun favicon(url: String?): Bitmap =
        url?.let { tabManager.tabs.firstOrNull { tab -> tab.url == it }?.iconHolder?.bitmap } ?: activity.defaultIcon

    /** Shows the folder's rows ("" is the root) as the store holds them; scroll brings the list to its top. */
    fun refresh(folderKey: String, scroll: Boolean) {
        adapter.folderKey = folderKey
        // Rebinding right away applies the new folder's visibility to the rows already held. The
        // store's reload then replaces those rows through the diff.
        adapter.notifyDataSetChanged()
        if (scroll) {
            recyclerView?.scrollToPosition(0)
        }
        // Load errors are only printed, which leaves the list as it was.
        adapter.repository.loadAll().subscribeOn(adapter.scheduler).subscribe(PageCacheScope(adapter), Throwable::printStackTrace)
    }

    /** Shows the current folder again. */
    fun reload() = refresh(adapter.folderKey, false)

    /**
     * Compares the URL's host exactly against the array, so a subdomain does not match its parent.
     * A malformed URL makes the URL constructor throw MalformedURLException.
     */
    fun isAllowedUrl(url: String, hosts: Array<String>) = URL(url).host in hosts

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.bookmark_icon)
        val title: TextView = view.findViewById(R.id.bookmark_title)
    }

    /** The rows a load brought, diffed against the shown ones. */
    class ImageState(val images: List<CachedImage>)

    inner class Adapter(val repository: EntryDao, val scheduler: Scheduler) : RecyclerView.Adapter<ViewHolder>() {
        /** Every folder and bookmark in the store's order; rows outside [folderKey] are hidden. */
        var items: MutableList<CachedImage> = ArrayList()
        var folderKey = ""

        fun show(state: ImageState) {
            // The diff is computed from the old items before they are replaced. The items are
            // swapped before dispatching so that rebinds read the new list.
            val diff = DiffUtil.calculateDiff(BookmarkDiffCallback(items, state))
            items = state.images.toMutableList()
            diff.dispatchUpdatesTo(this)
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bookmark_row, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            val entry = item.key
            // A bookmark row shows only in its own folder, and a folder row shows only when
            // folderKey is empty. Example: with folderKey Work, a bookmark whose folder key is
            // Work shows, and every folder row is hidden.
            val shown = if (entry is Entry.EntryKey) entry.folder.key == folderKey else folderKey.isEmpty()
            holder.itemView.visibility = if (shown) View.VISIBLE else View.GONE
            // Hidden rows get zero height as well as GONE, so they take no space in the list.
            holder.itemView.layoutParams.height = if (shown) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            holder.title.text = if (entry is Entry.EntryKey) entry.title else (entry as Entry.EntryPage).key
            holder.itemView.setOnClickListener { ScrollPositionHandler(this@BookmarksController)(entry) }
            holder.itemView.setOnLongClickListener { BookmarkDialogInvoker(this@BookmarksController)(entry) }
            // The tag records which entry the view is bound to; BitmapLoadCallback gets the same
            // id together with the holder.
            holder.image.tag = entry.id()
            holder.image.setImageBitmap(item.bitmap)
            if (item.bitmap == null) {
                // A bookmark's favicon is computed at bind time on the calling thread. Folders
                // share the cached folderIcon, and both are delivered on the main scheduler.
                val icon = if (entry is Entry.EntryKey) Single.just(favicon(entry.url)) else folderIcon
                icon.observeOn(activity.mainScheduler)
                    .subscribe({ BitmapLoadCallback(item, holder, entry.id())(it) }, Throwable::printStackTrace)
            }
        }
    }
}
