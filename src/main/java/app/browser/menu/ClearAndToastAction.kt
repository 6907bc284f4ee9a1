/*
 * Boolean callback that reports a change to the notification helper and then shows a short toast
 * on the activity.
 */
package app.browser.menu

import android.app.Activity
import android.widget.Toast
import app.browser.core.notification.NotificationHelper
import com.xnx.browser.proxy.vpn.jampargeu.R

internal class ClearAndToastAction(
    private val callback: NotificationHelper,
    private val context: Activity
) : Function1<Boolean, Unit> {

    /**
     * The ok argument is never read, so both steps run on every call.
     */
    override fun invoke(ok: Boolean) {
        callback.notifyChanged()
        Toast.makeText(context, R.string.jf, Toast.LENGTH_SHORT).show()
    }
}
