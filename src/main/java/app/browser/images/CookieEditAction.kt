/*
 * Shows a dialog for editing the cookie string of the request's URL, prefilled with the value the
 * platform cookie store holds. The confirm button hands the edited text and the request to a save
 * listener.
 */
package app.browser.images

import protect.strings.decoder.StringDecoder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.webview.handlers.CookieRequest
import android.content.Context
import android.webkit.CookieManager
import android.widget.EditText
import com.xnx.browser.proxy.vpn.jampargeu.R

class CookieEditAction(
    private val request: CookieRequest,
    private val context: Context,
    private val controller: BookmarksController
) : () -> Unit {
    override fun invoke() {
        val manager = CookieManager.getInstance()
        // When the URL has no cookie, no dialog opens and the action does nothing.
        if (manager.getCookie(request.url) != null) {
            val builder = MaterialAlertDialogBuilder(context)
            val inflater = controller.activity.layoutInflater
            builder.setTitle(R.string.en)
            // The layout is inflated with no parent because the dialog builder attaches it through
            // setView.
            val view = inflater.inflate(R.layout.b8, null)
            val editText =
                view.findViewById<EditText>(R.id.f8)
            editText.setText(manager.getCookie(request.url))
            builder.setView(view)
            // The listener reads the edit field only when the button is pressed, so it gets
            // whatever the user typed.
            builder.setPositiveButton(StringDecoder.decode(-232007121930066L), CookieSaveListener(editText, request))
            builder.show()
        }
    }
}
