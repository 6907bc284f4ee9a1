/*
 * Holds a mutable map from each origin to its granted resource names.
 */
package app.pages.provider

import android.annotation.TargetApi

@TargetApi(21)
class PermissionCache() {
    val grantedOrigins = mutableMapOf<String, HashSet<String>>()
}
