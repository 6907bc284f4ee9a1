/*
 * Opens a titled AlertDialog holding an inflated text field; its only button passes the request
 * and the field to SaveClickListener.
 */
package app.browser.images

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText
import app.webview.handlers.CookieRequest
import com.xnx.browser.proxy.vpn.jampargeu.R
import protect.strings.decoder.StringDecoder

class AddEntryDialogAction(
    private val context: Context,
    private val controller: BookmarksController,
    private val request: CookieRequest,
    ) : Function0<Any>  {

    override fun invoke() {
        val builder = AlertDialog.Builder(context)
        val inflater = controller.activity.layoutInflater
        builder.setTitle(R.string.hp)
        val dialogLayout = inflater.inflate(R.layout.b5, null)
        val editText = dialogLayout.findViewById<EditText>(R.id.f6)
        builder.setView(dialogLayout)
        // The listener gets the EditText itself, so it can read whatever is typed at the moment
        // the button is pressed.
        builder.setPositiveButton(StringDecoder.decode(-232337834411858L), SaveClickListener(request, editText))
        builder.show()
    }
}
