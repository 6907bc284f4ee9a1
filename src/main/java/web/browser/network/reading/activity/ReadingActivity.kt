/*
 * Started through open with a URL and an invert flag, the screen downloads the page on the IO
 * scheduler. It strips script and style blocks, turns the rest from HTML into plain text, and
 * shows it on the main thread. The subscription is kept so that onDestroy can cancel a fetch still
 * running.
 */
package web.browser.network.reading.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.xnx.browser.proxy.vpn.jampargeu.R
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Reading mode: the page's text alone, fetched again and shown in a scrolling text view; inverted
 * shows light text on black.
 */
class ReadingActivity : Activity() {
    private var loading: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // open always sets this extra; if the activity is started another way without it, the !!
        // throws.
        val url = intent.getStringExtra(EXTRA_URL)!!
        val textView = TextView(this)
        // setPadding takes pixels, while textSize here is in sp.
        textView.setPadding(32, 32, 32, 32)
        textView.textSize = 18f
        textView.setText(R.string.reading_loading)
        if (intent.getBooleanExtra(EXTRA_INVERT, false)) {
            textView.setBackgroundColor(Color.BLACK)
            textView.setTextColor(Color.WHITE)
        }
        setContentView(ScrollView(this).apply { addView(textView) })
        title = url
        loading = Single.fromCallable { pageText(url) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.from(ContextCompat.getMainExecutor(this)))
            .subscribe({ textView.text = it }, { textView.setText(R.string.reading_failed) })
    }

    override fun onDestroy() {
        loading?.dispose()
        super.onDestroy()
    }

    private fun pageText(url: String): String =
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            val html = response.body!!.string().replace(Regex("(?is)<(script|style)\\b.*?</\\1>"), "")
            HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
        }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_INVERT = "invert"

        fun open(context: Context, url: String, invert: Boolean) {
            context.startActivity(Intent(context, ReadingActivity::class.java).putExtra(EXTRA_URL, url).putExtra(EXTRA_INVERT, invert))
        }
    }
}
