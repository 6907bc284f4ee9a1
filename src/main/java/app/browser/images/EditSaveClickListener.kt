/*
 * Writes the editor's text into the app's private shared preferences as a JSON-quoted string, then
 * reloads the page.
 */
package app.browser.images

import ads.mediation.AdConfig
import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import app.webview.handlers.CookieRequest
import org.json.JSONObject
import protect.strings.decoder.StringDecoder

/**
 * The stored-value editor's button: the edited value is stored back in the form the page's script
 * result has (a quoted, escaped string), under the key SharedPrefsEditDialogAction reads, and the
 * page reloads.
 */
class EditSaveClickListener(
    private val editText: EditText,
    private val request: CookieRequest
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // JSONObject.quote wraps the text in double quotes and escapes inner quotes and
        // backslashes, so abc is stored with surrounding quotes. apply() updates the in-memory
        // preferences at once and writes to disk later, so the reload already sees the value.
        request.context.getSharedPreferences(AdConfig.packageName, Context.MODE_PRIVATE).edit()
            .putString(StringDecoder.decode(-232848935520082L), JSONObject.quote(editText.text.toString()))
            .apply()
        request.reload()
    }
}
