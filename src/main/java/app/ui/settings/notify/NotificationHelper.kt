/*
 * Pairs a notification manager with a fixed notification id and a channel id. On construction it
 * registers a low-importance channel with vibration turned off. This step runs only on Android O
 * and later, because earlier releases have no notification channels.
 */
package app.ui.settings.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import com.xnx.browser.proxy.vpn.jampargeu.R

import protect.strings.decoder.StringDecoder

class NotificationHelper(@JvmField val context: Context, @JvmField val notificationManager: NotificationManager) {
    @JvmField
    val notificationId = 1

    /**
     * The channel id is decoded at runtime, and the channel registered below uses this same id.
     */
    @JvmField
    val channelId = StringDecoder.decode(-18212239869778L)

    init {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = context.getString(R.string.lf)
            val notificationChannel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW)
            notificationChannel.enableVibration(false)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }
}
