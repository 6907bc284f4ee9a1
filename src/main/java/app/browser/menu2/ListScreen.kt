/*
 * Holds state for a menu list screen. The settings must be assigned before they are first read,
 * while the notification helper and the list view start out null.
 */
package app.browser.menu2

import android.widget.ListView

import app.browser.core.settings.AppSettings
import app.browser.core.notification.NotificationHelper as NotificationController

class ListScreen {
    lateinit var settings: AppSettings

    @JvmField
    var notifications: NotificationController? = null

    @JvmField
    var listView: ListView? = null
}
