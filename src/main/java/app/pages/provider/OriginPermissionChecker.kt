package app.pages.provider

interface OriginPermissionChecker {
    /**
     * Delivers its Boolean result for the given permissions through block instead of returning it.
     */
    fun checkPermissions(permissions: Set<String>, block: (Boolean) -> Unit)
}
