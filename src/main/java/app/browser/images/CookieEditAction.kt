package app.browser.images

import QlLd4PbezI57T5e.G0lyDbWz6B4.G0lyDbWz6B4.IbdEVijDetAbiqj1
import Y88g2XQ3YqN.iphOG8ssuoAXt.laNd6n4BQArGs0g.laNd6n4BQArGs0g.nDjYQnbmKXbbrvSe0.ElSmpFqjdl2mG8OEKCt7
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
        // The dialog only opens when the URL already has a cookie. Otherwise nothing happens.
        if (manager.getCookie(request.url()) != null) {
            val builder = ElSmpFqjdl2mG8OEKCt7(context)
            val inflater = controller.activity.layoutInflater
            builder.Q5BybhGu6YM6j5xtEiFDn(R.string.en)
            // The dialog supplies the container for this view, so no parent is given here.
            val view = inflater.inflate(R.layout.b8, null)
            val editText =
                view.findViewById<EditText>(R.id.f8)
            // The field starts with the current cookie string so it can be edited in place.
            editText.setText(manager.getCookie(request.url()))
            builder.IXJqTReYaAcp02q5VX(view)
            val decoded = IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-232007121930066L)
            // The listener holds the field and request and reads the edited text when the button
            // is pressed.
            builder.LLfWK3u5vBw7C7cy1f(decoded, CookieSaveListener(editText, request))
            builder.show()
        }
    }
}
