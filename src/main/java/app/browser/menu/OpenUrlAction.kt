/*
 * Opens a stored URL as a view intent from the history screen, restricted to this app's own
 * package, and starts it through a companion helper that logs before launching.
 */
package app.browser.menu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.huxq17.download.DownloadProvider
import com.safedk.android.utils.Logger

import web.browser.network.history.HistoryActivity

class OpenUrlAction(
    private val url: String,
    private val activity: HistoryActivity,
) : () -> Unit {
    override fun invoke() {
        val urlUri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, urlUri)
        val uri = Uri.parse(url)
        intent.data = uri
        // Setting the package keeps the view intent inside this app; the non-null assertion throws
        // if the provider's context has not been set yet.
        intent.setPackage(DownloadProvider.context!!.packageName)
        // Passing null options starts the activity without extra launch options.
        startActivityLogged(activity, intent, null)
    }

    companion object {
        // Logs the call and skips it when there is no intent to start.
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?, options: Bundle?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/core/content/ContextCompat;->startActivity(Landroid/content/Context;Landroid/content/Intent;Landroid/os/Bundle;)V")
            if (intent == null) {
                return
            }
            ContextCompat.startActivity(context, intent, options)
        }
    }
}
