/*
 * Replaces the page's cookies with the semicolon-separated list typed in the editor, then reloads
 * the page.
 */
package app.browser.images

import android.content.DialogInterface
import android.webkit.CookieManager
import android.widget.EditText
import app.webview.handlers.CookieRequest

/** The cookie editor's button: the page's cookies become the edited ones, and the page reloads. */
class CookieSaveListener(
    private val editText: EditText,
    private val request: CookieRequest
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        request.clearCookies()
        // Clearing first drops any cookie removed in the editor. Example: a=1; b=2; sets a=1 and
        // b=2 separately, each trimmed, and the blank piece after the last semicolon is skipped.
        for (cookie in editText.text.split(";")) {
            if (cookie.isNotBlank()) {
                CookieManager.getInstance().setCookie(request.url, cookie.trim())
            }
        }
        request.reload()
    }
}
