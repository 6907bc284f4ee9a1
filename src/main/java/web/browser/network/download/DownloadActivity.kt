/*
 * Lists every download known to the Pump library in a sorted RecyclerView, lets the user filter it
 * from a toolbar search box, and turns each row's status button into a start, pause, resume or
 * open action. onCreate picks a theme from the settings, builds DownloadAdapter over Pump's list
 * and shares the downloadHolders map with it. Each bind stores the holder in the download's
 * extraData and records the holder-to-download pair in that map. downloadListener reads both to
 * decide whether a progress event may redraw a row. Rows are drawn by DownloadViewHolder.bind,
 * which also keeps the download and status that onClick later acts on.
 */
package web.browser.network.download

import ads.callbacks.AdType
import app.network.ActivityComponent
import app.download.filter.DownloadActivityComparator
import browser.app.core.download.DownloadActivityRunnable
import app.download.filter.DownloadListFilter
import app.browser.core.download.CancelClickListener
import app.download.filter.ActivityDeleteClickListener
import app.download.filter.FileSizeFormatter
import app.browser.core.model.ProxyMode
import ads.mediation.OkHttpClientFactory
import app.browser.core.settings.AppSettings
import app.browser.core.theme.ThemeHelper

import lib.common.ui.inject.accessors.SettingsAccessor
import support.ui.widget.dialog.builder.DialogBuilder
import protect.strings.decoder.StringDecoder
import lib.common.files.io.helpers.AdPreferences

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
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
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.google.android.material.button.MaterialButton
import com.huxq17.download.Pump
import com.huxq17.download.core.DownloadInfo
import com.huxq17.download.core.DownloadListener
import com.huxq17.download.core.connection.OkHttpDownloadConnection
import com.huxq17.download.utils.LogUtil
import com.safedk.android.utils.Logger
import com.xnx.browser.proxy.vpn.jampargeu.R

import java.io.File
import java.util.Collections
import java.util.HashMap

import web.browser.network.R.id
import web.browser.network.wood.vpn.core.LocalVpnService

/**
 * Implements SearchView.OnQueryTextListener itself, so the search action view in the menu reports
 * its text changes straight to this activity.
 */
class DownloadActivity : AppCompatActivity(), SearchView.OnQueryTextListener {

    lateinit var settings: AppSettings
    var adapter: DownloadAdapter? = null
    /**
     * One listener instance serves the whole screen; it holds no row itself and reaches rows only
     * through each download's extraData and the downloadHolders map.
     */
    var downloadListener: DownloadListener = object : DownloadListener() {
        override fun onProgress(progress: Int) {
            val download = getDownloadInfo()
            if (download == null || download.extraData == null) {
                return
            }

            // extraData is the holder that last bound this download, in this screen or in
            // DownloadActivityFromNotification; one without a holder of this screen is skipped.
            val holder = download.extraData as? DownloadViewHolder ?: return
            // Only refresh the holder while it still shows this download
            val info = downloadHolders[holder]
            // A recycled holder stays the extraData of downloads it showed earlier, so a progress
            // event for an old download would otherwise overwrite the row now showing another one;
            // the map entry, replaced on every bind, holds the holder's current download.
            if (info == null || info.id != download.id) {
                return
            }
            holder.bind(download, getStatus())
        }

        override fun onFailed() {
            super.onFailed()
            // Logs a decoded prefix followed by the failed download's error code; no row is
            // updated here.
            val e = StringDecoder.decode(-262449850124114L) + getDownloadInfo().errorCode
            LogUtil.e(e)
        }
    }
    /**
     * The same map instance is handed to DownloadAdapter, which writes to it on each bind while
     * downloadListener reads it, so neither side may swap it for a new map.
     */
    val downloadHolders: HashMap<DownloadViewHolder, DownloadInfo> = HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = SettingsAccessor.getComponent(this) as ActivityComponent
        this.settings = appComponent.settingsProvider.get()

        // setTheme runs before super.onCreate and setContentView so the chosen style applies to
        // the views inflated below; each branch then sets the window background from
        // ThemeHelper.getColor after its own setTheme call.
        if (settings.themeMode == AdType.DARK) {
            setTheme(R.style.s4)
            window.setBackgroundDrawable(ColorDrawable(ThemeHelper.getColor(this)))
        } else if (settings.themeMode == AdType.LIGHT) {
            setTheme(R.style.s6)
            window.setBackgroundDrawable(ColorDrawable(ThemeHelper.getColor(this)))
        } else {
            setTheme(R.style.s5)
            window.setBackgroundDrawable(ColorDrawable(ThemeHelper.getColor(this)))
        }
        super.onCreate(savedInstanceState)

        setContentView(R.layout.a3)

        ButterKnife.bind(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.t2))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // Collections.sort reorders Pump's list in place, and the adapter keeps that same list
        // object, so rows appear in DownloadActivityComparator order.
        var downloadList = Pump.getAllDownloadList()
        val recyclerView = findViewById<RecyclerView>(R.id.fo)
        val layoutManager = LinearLayoutManager(this)
        Collections.sort(downloadList, DownloadActivityComparator.instance)
        recyclerView.layoutManager = layoutManager
        this.adapter = DownloadAdapter(this.downloadHolders, downloadList, this.settings)
        recyclerView.adapter = adapter
        // Handler() uses the looper of the thread running onCreate, so the runnable runs only
        // after onCreate has returned and the list is attached.
        Handler().post(DownloadActivityRunnable(this))
    }

    /**
     * The search item's action view must be a SearchView; the cast throws otherwise.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.b, menu)
        (menu.findItem(R.id.be).getActionView() as SearchView).setOnQueryTextListener(this)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disabling the listener when the screen goes away keeps later progress events from
        // redrawing holders of a destroyed activity.
        downloadListener.disable()
    }

    /**
     * Every menu selection, including the Up arrow enabled in onCreate, closes the screen.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        finish()
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * A new DownloadListFilter wraps the adapter on each keystroke; returning false leaves
     * SearchView its default handling.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        val downloadAdapter = this.adapter
        if (downloadAdapter != null) {
            DownloadListFilter(downloadAdapter).filter(newText)
        }
        return false
    }

    /**
     * Submitting adds nothing beyond the per-keystroke filtering; false leaves the default action
     * to SearchView.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    /**
     * downloads is the list being shown; holderByInfo is the activity's downloadHolders map,
     * updated on every bind.
     */
    class DownloadAdapter(
        var holderByInfo: HashMap<DownloadViewHolder, DownloadInfo>,
        var downloads: List<DownloadInfo>,
        var settings: AppSettings
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var allDownloads: List<DownloadInfo>? = null
        /**
         * Starts as the constructor's list and is reset to the current downloads whenever a new
         * holder is created.
         */
        var lastBoundList: List<DownloadInfo> = downloads

        override fun getItemCount(): Int {
            return this.downloads.size
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val holder = viewHolder as DownloadViewHolder
            val download = downloads[position]
            // The row is drawn with the download's own current status, while progress callbacks
            // pass the listener's status instead.
            holder.bind(download, download.status)
            // Linking both ways lets downloadListener go from a download to its row and check it
            // back; put replaces this holder's old entry, so the map never holds two downloads for
            // one holder.
            download.extraData = holder
            holderByInfo.put(holder, download)
        }

        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.bb, viewGroup, false)
            lastBoundList = this.downloads
            return DownloadViewHolder(view, this, this.settings)
        }
    }

    /**
     * Caches the bound download and status so its click and long-click handlers act on what the
     * row last showed.
     */
    class DownloadViewHolder(
        itemView: View,
        downloadAdapter: DownloadAdapter,
        settings: AppSettings
    ) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {
        var settings: AppSettings = settings
        lateinit var downloadInfo: DownloadInfo
        /**
         * Built once per holder in init and reused for every long click; its positive button
         * receives the adapter and this holder.
         */
        var menuDialog: AlertDialog
        var sizeText: String? = null
        /**
         * downloadInfo and status are lateinit, so bind must run before onClick reads them.
         */
        lateinit var status: DownloadInfo.Status

        init {
            val statusButton = itemView.findViewById<View>(id.dl_status) as MaterialButton
            statusButton.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
            val builder = DialogBuilder(itemView.context).setTitle(StringDecoder.decode(-262252281628498L))
                .setPositiveButton(StringDecoder.decode(-263283073779538L), ActivityDeleteClickListener(downloadAdapter, this))
                .setNegativeButton(StringDecoder.decode(-263231534171986L), CancelClickListener.instance)
            this.menuDialog = builder.create()
        }

        /**
         * Returns the lower-cased text after the last dot of the last path segment, or null when
         * that segment has no dot. For "/dl/Movie.MP4" the dot is at 9 and the last separator at
         * 3, giving "mp4"; for "/a/b.c/file" the separator at 6 lies after the dot at 4, so the
         * result is null; a trailing dot yields an empty string.
         */
        fun getFileExtension(path: String): String? {
            val separatorIndex = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'))
            var dotIndex = path.lastIndexOf('.')
            // Both '/' and '\\' count as separators, so a dot in a directory name is never taken
            // as the extension.
            if (separatorIndex > dotIndex) {
                dotIndex = -1
            }
            return if (dotIndex == -1) {
                null
            } else path.substring(dotIndex + 1).toLowerCase()
        }

        /**
         * Only the status button reacts here; long presses on the row go to onLongClick.
         */
        override fun onClick(view: View) {
            if (view == itemView.findViewById<View>(id.dl_status)) {
                // Dispatch is on the status enum's ordinal, so it depends on that enum's
                // declaration order; ordinal 1 does nothing, and ordinal 3 and any other unlisted
                // one reach the else branch.
                when (status.ordinal) {
                    0 -> {
                        // The proxy is requested only when the VPN mode is AUTO and the local VPN
                        // service is not running; any other mode or a running VPN gives useProxy
                        // false.
                        val useProxy = this.settings.vpnMode == ProxyMode.AUTO && !LocalVpnService.isVpnRunning
                        val httpClient = OkHttpClientFactory(
                            view.context.applicationContext,
                        ).createClient(useProxy)
                        // When the factory returns no client, Pump is not reconfigured and the
                        // request below goes out with whatever connection factory Pump already
                        // has.
                        if (null != httpClient) {
                            Pump.newConfigBuilder()
                                .setDownloadConnectionFactory(
                                    OkHttpDownloadConnection.Factory(
                                        httpClient
                                    )
                                ).build()
                        }
                        // The request carries the entry's existing id and file path rather than
                        // new ones.
                        Pump.newRequest(downloadInfo.getUrl(), downloadInfo.filePath)
                            .setId(downloadInfo.id).submit()
                        return
                    }
                    1 -> {
                    }
                    // pause and resume act on the id alone; the row's text changes only when a
                    // later bind or progress callback redraws it.
                    2 -> {
                        Pump.pause(downloadInfo.id)
                        return
                    }
                    4 -> {
                        Pump.resume(downloadInfo.id)
                        return
                    }
                    5 -> {
                        Pump.resume(downloadInfo.id)
                        return
                    }
                    // Opens the finished file. When its extension differs from the decoded
                    // constant, it is served through a FileProvider whose authority is the package
                    // name plus a fixed suffix, typed by MimeTypeMap; that type is null when the
                    // extension is null or unknown.
                    6 -> {
                        val filePath: String = downloadInfo.getFilePath()
                        val intent = Intent()
                        intent.action = StringDecoder.decode(-263583721490258L)
                        val uri = Uri.parse(filePath)
                        if (getFileExtension(filePath) != StringDecoder.decode(-263416217765714L)) {
                            intent.setDataAndType(
                                FileProvider.getUriForFile(
                                    view.context,
                                    view.context.getApplicationContext()
                                        .getPackageName() + StringDecoder.decode(-263433397634898L), File(filePath)
                                ),
                                MimeTypeMap.getSingleton()
                                    .getMimeTypeFromExtension(getFileExtension(filePath))
                            )
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            // A null from resolveActivity means no installed app handles this data
                            // and type, so a toast is shown instead of startActivity, which would
                            // throw ActivityNotFoundException.
                            if (intent.resolveActivity(view.context.getPackageManager()) != null) {
                                safeStartActivity(
                                    view.context,
                                    intent
                                )
                            } else {
                                Toast.makeText(
                                    view.context,
                                    view.context.resources.getString(R.string.p2),
                                    Toast.LENGTH_LONG
                                )
                                    .show()
                            }
                            return
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            val uriForFile = FileProvider.getUriForFile(
                                view.context, StringDecoder.decode(-263356088223570L),
                                File(filePath)
                            )
                            val providerIntent = Intent(StringDecoder.decode(-259847099942738L))
                            providerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            providerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            providerIntent.putExtra(
                                StringDecoder.decode(-259696776087378L), true
                            )
                            providerIntent.setData(uriForFile)
                            safeStartActivity(
                                view.context,
                                providerIntent
                            )
                            return
                        } else {
                            // Below N the raw path parsed as a Uri is handed over directly with a
                            // fixed decoded type and no read grant.
                            val legacyIntent = Intent(StringDecoder.decode(-259524977395538L))
                            legacyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            legacyIntent.setDataAndType(uri, StringDecoder.decode(-260525704775506L))
                            safeStartActivity(
                                view.context,
                                legacyIntent
                            )
                            return
                        }
                    }
                    else -> {
                        // Remaining states need no action
                        StringDecoder.decode(-260980971308882L)
                        StringDecoder.decode(-260929431701330L)
                        return
                    }
                }
            }
        }

        companion object {
            /**
             * Logs a fixed line, drops a null intent, and otherwise calls startActivity on the
             * given context unchanged.
             */
            @JvmStatic
            fun safeStartActivity(
                context: Context,
                intent: Intent?
            ) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
                if (intent == null) {
                    return
                }
                context.startActivity(intent)
            }
        }

        /**
         * Shows the dialog built once in init; returning true marks the long press as handled.
         */
        override fun onLongClick(view: View): Boolean {
            this.menuDialog.show()
            return true
        }

        /**
         * Redraws every part of the row from info and the given status, which may differ from
         * info.status when passed by the progress listener.
         */
        fun bind(info: DownloadInfo, status: DownloadInfo.Status) {
            // Every state except ordinal 2 shows this decoded default in the speed field; ordinal
            // 2 shows info.getSpeed() instead.
            var speedText: String = StringDecoder.decode(-263841419528018L)
            this.downloadInfo = info
            this.status = status
            (itemView.findViewById<View>(id.dl_name) as TextView).text = info.name
            (itemView.findViewById<View>(id.dl_name) as TextView).isSelected = true
            var progress: Int = info.progress
            (itemView.findViewById<View>(id.dl_progress) as ProgressBar).progress = progress
            // Ordinals outside 0 to 7 leave the button's previous text in place.
            when (status.ordinal) {
                0 -> (itemView.findViewById<View>(id.dl_status) as MaterialButton).text = itemView.context.getString(R.string.oi)
                1 -> (itemView.findViewById<View>(id.dl_status) as MaterialButton).text = itemView.context.getString(R.string.po)
                2 -> {
                    (itemView.findViewById<View>(id.dl_status) as MaterialButton).text = itemView.context.getString(R.string.m5)
                    speedText = info.getSpeed()
                }
                3 -> (itemView.findViewById<View>(id.dl_status) as MaterialButton).text = itemView.context.getString(R.string.m6)
                4 -> (itemView.findViewById<View>(id.dl_status) as MaterialButton).text = itemView.context.getString(R.string.dh)
                5 -> (itemView.findViewById<View>(id.dl_status) as MaterialButton).text = itemView.context.getString(R.string.p2)
                6 -> (itemView.findViewById<View>(id.dl_status) as MaterialButton).text = itemView.context.getString(R.string.au)
                7 -> (itemView.findViewById<View>(id.dl_status) as MaterialButton).text = itemView.context.getString(R.string.dq)
            }
            (itemView.findViewById<View>(id.dl_speed) as TextView).text = speedText
            // Builds "downloaded/total": with completedSize formatted as A and contentLength as B
            // the text is "A/B", while sizeText keeps only the "/B" part.
            val completedSize = info.getCompletedSize()
            val contentLength = info.getContentLength()
            val sb = StringBuilder()
            sb.append('/')
            sb.append(FileSizeFormatter.formatSize(contentLength))
            this.sizeText = sb.toString()
            val textView = itemView.findViewById<View>(id.dl_download) as TextView
            val downloadedBuilder = StringBuilder()
            downloadedBuilder.append(FileSizeFormatter.formatSize(completedSize))
            downloadedBuilder.append(this.sizeText)
            textView.text = downloadedBuilder.toString()
            // The icon is chosen by comparing AdPreferences.getExtension of the file with decoded
            // constants; an extension matching none sets no image, so a recycled row keeps the
            // icon of the download it showed before.
            when (AdPreferences.getExtension(File(info.getFilePath()))) {
                StringDecoder.decode(-263703980574546L) -> (itemView.findViewById<View>(id.dl_icon) as ImageView).setImageResource(R.drawable.ib)
                StringDecoder.decode(-263686800705362L) -> (itemView.findViewById<View>(id.dl_icon) as ImageView).setImageResource(R.drawable.ic)
                StringDecoder.decode(-263738340312914L) -> (itemView.findViewById<View>(id.dl_icon) as ImageView).setImageResource(R.drawable.ic)
                StringDecoder.decode(-263721160443730L) -> (itemView.findViewById<View>(id.dl_icon) as ImageView).setImageResource(R.drawable.id)
                StringDecoder.decode(-263652440966994L) -> (itemView.findViewById<View>(id.dl_icon) as ImageView).setImageResource(R.drawable.ic)
                else -> {
                }
            }
        }
    }
}
