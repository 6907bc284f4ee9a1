/*
 * Sets one cookie for the page's URL from the typed text, then reloads the page.
 */
package app.browser.images

import android.content.DialogInterface
import android.webkit.CookieManager
import android.widget.EditText
import app.webview.handlers.CookieRequest

/** The add-cookie dialog's button: the typed cookie is set for the page, which then reloads. */
class SaveClickListener(
    private val request: CookieRequest,
    private val editText: EditText
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The text goes to CookieManager without being split or trimmed, and existing cookies are
        // kept, unlike in the cookie editor.
        CookieManager.getInstance().setCookie(request.url, editText.text.toString())
        request.reload()
    }
}
