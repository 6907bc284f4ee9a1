package app.pages.provider

interface OriginPermissionChecker {
    /**
     * Delivers its Boolean result for the given origins through block instead of returning it.
     */
    fun checkOrigins(origins: Set<String>, block: (Boolean) -> Unit)
}
