/*
 * Reads one string from the app's private preferences and rewrites it through a chain of
 * replacements. It shows a toast when the result contains a given substring. It then opens a
 * Material dialog whose text field is prefilled with the result, and whose positive button passes
 * the field and the request to EditSaveClickListener.
 */
package app.browser.images

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ads.mediation.AdConfig
import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.Toast
import app.webview.handlers.CookieRequest
import com.xnx.browser.proxy.vpn.jampargeu.R
import protect.strings.decoder.StringDecoder

class SharedPrefsEditDialogAction(
    private val controller: BookmarksController,
    private val context: Context,
    private val request: CookieRequest
) : Function0<Any>
{

    override fun invoke() {
        // The preferences file is named by the package name.
        val sharedPrefs = controller.activity.getSharedPreferences(AdConfig.packageName, Context.MODE_PRIVATE)
        // Stored value is unescaped step by step and stripped of its enclosing characters
        val value = sharedPrefs.getString(StringDecoder.decode(-232848935520082L), StringDecoder.decode(-232818870749010L))
            ?.replace(StringDecoder.decode(-232672841860946L), StringDecoder.decode(-232625597220690L))
            ?.replace(StringDecoder.decode(-232634187155282L), System.getProperty(StringDecoder.decode(-232586942515026L)).toString())
            ?.replace(StringDecoder.decode(-232574057613138L), StringDecoder.decode(-229228278089554L))
            ?.replace(StringDecoder.decode(-229223983122258L), StringDecoder.decode(-229245457958738L))
            ?.let { it.substring(1, it.length - 1) }
        val matches = value?.contains(StringDecoder.decode(-228983464953682L))
        // matches is null only when value is null, and the !! then throws before the dialog is
        // built.
        if (matches!!) {
            Toast.makeText(controller.activity, R.string.lx, Toast.LENGTH_LONG).show()
        }
        with(MaterialAlertDialogBuilder(context)) {
            val inflater: LayoutInflater = controller.activity.layoutInflater
            setTitle(R.string.lw)
            val dialogLayout = inflater.inflate(R.layout.b8, null)
            val editText = dialogLayout.findViewById<EditText>(R.id.f8)
            editText.setText(value)
            setView(dialogLayout)
            setPositiveButton(StringDecoder.decode(-228803076327250L), EditSaveClickListener(editText, request))
            show()
        }
    }

}
