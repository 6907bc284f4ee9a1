/*
 * Resolves a WebView permission request from a yes/no choice. No denies it at once. Yes asks the
 * checker about the permission set and, on success, adds the resources to the origin's cached set
 * (creating that set if absent) before granting them.
 */
package app.pages.provider

import android.webkit.PermissionRequest

class CheckAndGrantAction(
    private val checker: OriginPermissionChecker,
    private val permissions: Set<String>,
    private val request: PermissionRequest,
    private val store: PermissionCache,
    private val origin: String,
    private val resources: Array<String>
) : (Boolean) -> Unit {

    override fun invoke(allow: Boolean) {
        if (allow) {
            // The outcome waits on the checker's callback; false denies.
            checker.checkPermissions(permissions) { granted: Boolean ->
                if (granted) {
                    // Remember the granted resources for this origin
                    store.grantedOrigins[origin]?.also { it: HashSet<String> ->
                        it.addAll(resources.asList())
                    } ?: store.grantedOrigins.put(
                        origin,
                        resources.toHashSet())
                    request.grant(resources)
                } else {
                    request.deny()
                }
            }
        } else {
            request.deny()
        }
    }
}
