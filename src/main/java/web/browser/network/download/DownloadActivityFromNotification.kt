/*
 * Lists the downloads returned by Pump.getDownloadedList in a RecyclerView, themed from the user's
 * settings, with a toolbar search that filters the adapter. The adapter binds each DownloadInfo to
 * a DownloadViewHolder, stores that holder in the info's extraData and records holder-to-info in a
 * map it shares with the activity. The activity's download listener follows both links to push
 * progress into a row, and updates it only when that holder still shows the same download id.
 * Tapping a finished row's status button opens the file, or starts package installation for an
 * APK, while a long press asks for confirmation before deleting through the adapter.
 */
package web.browser.network.download

import lib.common.ui.inject.accessors.SettingsAccessor
import ads.callbacks.AdType
import app.network.ActivityComponent
import app.download.filter.AdapterDeleteClickListener
import app.browser.core.download.CancelClickListener
import app.download.filter.DownloadNotificationFilter
import app.download.filter.NotificationDownloadComparator
import app.download.filter.FileSizeFormatter
import app.browser.core.settings.AppSettings
import app.browser.core.theme.ThemeHelper
import lib.common.files.io.helpers.AdPreferences
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.huxq17.download.Pump
import com.huxq17.download.core.DownloadInfo
import com.huxq17.download.core.DownloadInfo.Status
import com.huxq17.download.core.DownloadListener
import com.huxq17.download.utils.LogUtil
import com.safedk.android.utils.Logger
import com.xnx.browser.proxy.vpn.jampargeu.R
import java.io.File
import java.util.Collections
import java.util.Locale
import web.browser.network.R.id as RId

class DownloadActivityFromNotification : AppCompatActivity(), SearchView.OnQueryTextListener {
    /**
     * Filled at the start of onCreate before anything reads it, so later uses unwrap it with !!.
     */
    private var userPreferences: AppSettings? = null
    private var adapter: DownloadAdapter? = null
    /**
     * Keyed by holder, so each holder has exactly one entry: rebinding a recycled holder
     * overwrites its value with the info it now shows. The adapter receives this same map instance
     * and writes it in onBindViewHolder.
     */
    private val holderMap = HashMap<DownloadViewHolder, DownloadInfo>()
    /**
     * Only delivers callbacks between enable() at the end of onCreate and disable() in onDestroy.
     */
    private var downloadListener = object : DownloadListener() {
        override fun onProgress(progress: Int) {
            val downloadInfo = getDownloadInfo()
            if (downloadInfo != null && downloadInfo.extraData != null) {
                // extraData is the holder that last bound this download, here or in
                // DownloadActivity, whose holders are skipped. After recycling, that holder may
                // show another item.
                val holder = downloadInfo.extraData as? DownloadViewHolder ?: return
                // No entry means this holder was never bound by this activity's adapter.
                val savedDownloadInfo = holderMap[holder]
                if (savedDownloadInfo == null) {
                    return
                }
                // Ids are compared, not objects. Example: holder H showed download A, then was
                // recycled to show B, so holderMap[H] is B. A progress event for A still carries
                // extraData H, and since B.id differs from A.id the event is dropped rather than
                // drawing A's progress in B's row.
                if (savedDownloadInfo.id != downloadInfo.id) {
                    return
                }
                // Uses the listener's current status rather than downloadInfo.status, which is
                // what onBindViewHolder passes.
                holder.bindDownloadInfo(downloadInfo, getStatus())
            }
        }

        override fun onFailed() {
            super.onFailed()
            // Only logs the failure code; the row changes to its failed state only when the next
            // progress event or rebind arrives.
            LogUtil.e(
                "onFailed code=" + getDownloadInfo().errorCode
            )
        }
    }

    /**
     * Returning false lets SearchView run its default submit action; filtering already happens on
     * each text change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        val adapter = this.adapter
        if (adapter != null) {
            // A new filter wrapping the adapter is built on every keystroke, so no filter state
            // carries over between queries.
            val filter = DownloadNotificationFilter(adapter)
            filter.filter(newText)
        }
        // False lets SearchView also apply its default handling to the text change.
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.b, menu)
        val searchItem = menu.findItem(R.id.be)
        // The search item's action view is assumed to be a SearchView; this activity becomes its
        // query listener.
        val searchView = searchItem.getActionView() as SearchView
        searchView.setOnQueryTextListener(this)
        return super.onCreateOptionsMenu(menu)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Pairs with the enable() in onCreate so that no progress callbacks reach this destroyed
        // activity's holders.
        downloadListener.disable()
    }

    /**
     * Row count always comes from downloadInfoList, so replacing that list changes what is shown.
     */
    class DownloadAdapter(
        var holderByInfo: java.util.HashMap<DownloadViewHolder, DownloadInfo>,
        var downloadInfoList: MutableList<DownloadInfo>,
        var settings: AppSettings
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        lateinit var boundList: MutableList<DownloadInfo>
        var listSnapshot: MutableList<DownloadInfo> = downloadInfoList

        override fun getItemCount(): Int {
            return downloadInfoList.size
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val holder = viewHolder as DownloadViewHolder
            // Position indexes downloadInfoList directly, so it must match the count returned by
            // getItemCount.
            val downloadInfo = downloadInfoList[position]
            holder.bindDownloadInfo(downloadInfo, downloadInfo.status)
            // Links the download back to its row; the listener reads this to find which holder to
            // refresh.
            downloadInfo.extraData = holder
            // Overwrites any earlier entry for this holder, keeping exactly one download per
            // holder in the shared map.
            holderByInfo.put(holder, downloadInfo)
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.bc, viewGroup, false)
            listSnapshot = downloadInfoList
            // Every holder gets the adapter so its delete dialog can act on the list.
            return DownloadViewHolder(view, this, settings)
        }
    }

    class DownloadViewHolder(
        itemView: View,
        adapter: DownloadAdapter,
        settings: AppSettings
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {
        lateinit var downloadInfo: DownloadInfo
        lateinit var status: Status
        private var sizeText: String? = null
        /**
         * Built once per holder in init and reused for every item the holder shows later.
         */
        var confirmDialog: AlertDialog

        /**
         * The status button handles taps and the whole row handles long presses; both use this
         * holder as the listener.
         */
        init {
            itemView.findViewById<MaterialButton>(RId.dl_status)
                .setOnClickListener(this)
            itemView.setOnLongClickListener(this)
            confirmDialog = MaterialAlertDialogBuilder(itemView.context)
                .setMessage("Confirm delete?")
                .setPositiveButton("Yes", AdapterDeleteClickListener(adapter, this))
                .setNegativeButton("No", CancelClickListener.instance)
                .create()
        }

        override fun onClick(v: View) {

            if (v === itemView.findViewById<MaterialButton>(RId.dl_status)) {
                // Only FINISHED does anything on tap; bindDownloadInfo hides the button for every
                // other status, so in practice only that case is reached.
                when (status) {
                    Status.FINISHED -> {
                        val filePath = downloadInfo.filePath
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        val fileUri = Uri.parse(filePath)
                        // Example: "/dl/app.APK" gives "apk", which takes the install branch
                        // below.
                        val extension = getFileExtension(filePath)
                        if (extension == "apk") {
                            // From Android N a content URI from FileProvider with a read grant is
                            // used instead of a raw file path.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                val apkUri = FileProvider.getUriForFile(
                                    v.context,
                                    "com.xnx.browser.proxy.vpn.jampargeu.fileprovider",
                                    File(filePath)
                                )
                                val installIntent = Intent(Intent.ACTION_VIEW)
                                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                installIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                installIntent.putExtra(
                                    Intent.EXTRA_NOT_UNKNOWN_SOURCE, true
                                )
                                installIntent.data = apkUri
                                startActivitySafely(v.context, installIntent)
                            } else {
                                // Before N the raw path is parsed straight into a Uri and tagged
                                // with the package archive MIME type.
                                val installIntent = Intent(Intent.ACTION_VIEW)
                                installIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                installIntent.setDataAndType(
                                    fileUri,
                                    "application/vnd.android.package-archive"
                                )
                                startActivitySafely(v.context, installIntent)
                            }
                        } else {
                            // The provider authority is built from the running package name plus
                            // ".fileprovider", and the MIME type is looked up from the file's
                            // extension.
                            intent.setDataAndType(
                                FileProvider.getUriForFile(
                                    v.context,
                                    v.context.applicationContext
                                        .packageName + ".fileprovider",
                                    File(filePath)
                                ),
                                MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                    getFileExtension(
                                        filePath
                                    )
                                )
                            )
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            // When no installed app can handle the type, a toast is shown instead
                            // of starting the activity.
                            if (intent.resolveActivity(v.context.packageManager) != null) {
                                startActivitySafely(v.context, intent)
                            } else {
                                Toast.makeText(
                                    v.context,
                                    v.context.resources
                                        .getString(R.string.p2),
                                    Toast.LENGTH_LONG
                                )
                                    .show()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

        override fun onLongClick(v: View): Boolean {
            confirmDialog.show()
            // Returning true consumes the long press, so no click also fires for it.
            return true
        }

        // Extension after the last dot, or null when there is none in the file name itself
        fun getFileExtension(filePath: String): String? {
            val fullName = filePath
            // Takes whichever separator comes last, so both '/' and '\\' paths work.
            val separatorIndex = Math.max(fullName.lastIndexOf('/'), fullName.lastIndexOf('\\'))
            var dotIndex = fullName.lastIndexOf('.')
            // A dot inside a directory name does not count. Example: "/a.b/file" has its dot at 2
            // and its separator at 4, so the result is null.
            if (separatorIndex > dotIndex) {
                dotIndex = -1
            }
            return if (dotIndex == -1) null else fullName.substring(
                dotIndex + 1
            ).lowercase(Locale.getDefault())
        }

        /**
         * Called both from onBindViewHolder and from the listener's onProgress, so it must fully
         * redraw a row that may have shown another download.
         */
        fun bindDownloadInfo(downloadInfo: DownloadInfo, status: Status) {
            this.downloadInfo = downloadInfo
            this.status = status
            itemView.findViewById<TextView>(RId.dl_name)
                .setText(downloadInfo.name)
            itemView.findViewById<TextView>(RId.dl_name)
                .setSelected(true)
            val progress = downloadInfo.progress
            itemView.findViewById<ProgressBar>(RId.dl_progress)
                .setProgress(progress)
            // Hidden first and shown again only for FINISHED; the other statuses set text on a
            // hidden button.
            itemView.findViewById<MaterialButton>(RId.dl_status)
                .visibility = View.GONE
            // Reset to empty so only a RUNNING row shows a speed, and a recycled row never keeps
            // an old value.
            var speed = ""
            when (status) {
                Status.STOPPED ->
                    itemView.findViewById<MaterialButton>(RId.dl_status)
                        .setText(itemView.context.getString(R.string.hn))
                Status.WAIT ->
                    itemView.findViewById<MaterialButton>(RId.dl_status)
                        .setText(itemView.context.getString(R.string.ho))
                Status.RUNNING -> {
                    itemView.findViewById<MaterialButton>(RId.dl_status)
                        .setText(itemView.context.getString(R.string.hm))
                    speed = downloadInfo.speed
                }
                Status.PAUSING ->
                    itemView.findViewById<MaterialButton>(RId.dl_status)
                        .setText(itemView.context.getString(R.string.a))
                Status.PAUSED ->
                    itemView.findViewById<MaterialButton>(RId.dl_status)
                        .setText(itemView.context.getString(R.string.bj))
                Status.FAILED ->
                    itemView.findViewById<MaterialButton>(RId.dl_status)
                        .setText(itemView.context.getString(R.string.hk))
                Status.FINISHED -> {
                    itemView.findViewById<MaterialButton>(RId.dl_status)
                        .visibility = View.VISIBLE
                    // Above KITKAT the finished button gets one label, otherwise a different one.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        itemView.findViewById<MaterialButton>(RId.dl_status)
                            .setText(itemView.context.getString(R.string.hh))
                    } else {
                        itemView.findViewById<MaterialButton>(RId.dl_status)
                            .setText(itemView.context.getString(R.string.hl))
                    }
                }
                Status.DELETED ->
                    itemView.findViewById<MaterialButton>(RId.dl_status)
                        .setText(itemView.context.getString(R.string.hj))
                else -> {}
            }
            itemView.findViewById<TextView>(RId.dl_speed).setText(speed)
            val completedSize = downloadInfo.completedSize
            val contentLength = downloadInfo.contentLength
            // Kept in a field, the total size becomes the "/total" suffix. Example: completedSize
            // 512 and contentLength 1024 give formatSize(512) + "/" + formatSize(1024).
            sizeText = "/" + FileSizeFormatter.formatSize(contentLength)
            itemView.findViewById<TextView>(RId.dl_download)
                .setText(FileSizeFormatter.formatSize(completedSize) + sizeText!!)
            val filePath = downloadInfo.filePath
            val file = File(filePath)
            val extension = AdPreferences.getExtension(file)
            // Only apk, doc, docx, txt and zip set an icon, with doc, docx and txt sharing one
            // drawable; any other extension leaves the current image as it is.
            when (extension) {
                "apk" -> itemView.findViewById<ImageView>(RId.dl_icon)
                    .setImageResource(R.drawable.ib)
                "doc" -> itemView.findViewById<ImageView>(RId.dl_icon)
                    .setImageResource(R.drawable.ic)
                "docx" -> itemView.findViewById<ImageView>(RId.dl_icon)
                    .setImageResource(R.drawable.ic)
                "txt" -> itemView.findViewById<ImageView>(RId.dl_icon)
                    .setImageResource(R.drawable.ic)
                "zip" -> itemView.findViewById<ImageView>(RId.dl_icon)
                    .setImageResource(R.drawable.id)
            }
            itemView.findViewById<ImageView>(RId.dl_icon)
                .visibility = View.VISIBLE
        }

        companion object {
            // Logs the call for SafeDK, then starts the activity unless the intent is null
            @JvmStatic
            fun startActivitySafely(context: Context, intent: Intent?) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
                if (intent == null) {
                    return
                }
                context.startActivity(intent)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Settings must be read before super.onCreate so that the theme chosen from them can be
        // applied first.
        userPreferences = (SettingsAccessor.getComponent(this) as ActivityComponent).settingsProvider.get()
        val theme = userPreferences!!.getThemeName()
        // setTheme runs before super.onCreate and setContentView so the inflated views pick up the
        // chosen style; all three branches use the same window background call.
        if (theme == AdType.DARK) {
            setTheme(R.style.s4)
            window.setBackgroundDrawable(ColorDrawable(ThemeHelper.getColor(this)))
        } else if (userPreferences!!.getThemeName() == AdType.LIGHT) {
            setTheme(R.style.s6)
            window.setBackgroundDrawable(ColorDrawable(ThemeHelper.getColor(this)))
        } else {
            setTheme(R.style.s5)
            window.setBackgroundDrawable(ColorDrawable(ThemeHelper.getColor(this)))
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a4)
        ButterKnife.bind(this@DownloadActivityFromNotification)
        setSupportActionBar(findViewById(R.id.t2))
        // Both null checks guard against a layout without a toolbar; when it is present, the up
        // arrow is enabled and given a custom icon.
        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.setHomeAsUpIndicator(R.drawable.hc)
        }
        val downloadedList: MutableList<DownloadInfo> = Pump.getDownloadedList()
        val recyclerView = findViewById<RecyclerView>(R.id.fo)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        // The list is sorted in place before the adapter receives it, so row positions follow
        // NotificationDownloadComparator's order.
        Collections.sort(downloadedList, NotificationDownloadComparator.instance)
        recyclerView.setLayoutManager(layoutManager)
        // Receives the activity's holderMap, which is how the listener sees bindings made by the
        // adapter.
        adapter = DownloadAdapter(holderMap, downloadedList, userPreferences!!)
        recyclerView.setAdapter(adapter)
        // Enabled only after the adapter is attached, so progress events start once rows can be
        // bound.
        downloadListener.enable()
    }

    override fun onBackPressed() {
        // From LOLLIPOP, finishAfterTransition runs any exit transition before closing; older
        // versions simply finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition()
        } else {
            finish()
        }
    }
}
