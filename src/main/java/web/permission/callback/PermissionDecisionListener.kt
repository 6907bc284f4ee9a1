/*
 * Callback with three outcomes for a permission decision: grant, deny, reset.
 */
package web.permission.callback

interface PermissionDecisionListener {
    fun onGrant()
    fun onDeny()
    fun onReset()
}
