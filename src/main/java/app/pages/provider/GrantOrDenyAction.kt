/*
 * Resolves a WebView permission request from the Boolean choice alone, granting the given
 * resources or denying, with no checks or caching.
 */
package app.pages.provider

import android.webkit.PermissionRequest

class GrantOrDenyAction(
    private val request: PermissionRequest,
    private val resources: Array<String>
) : (Boolean) -> Unit {

    override fun invoke(allow: Boolean) {
        if (allow) {
            request.grant(resources)
        } else {
            request.deny()
        }
    }

}
