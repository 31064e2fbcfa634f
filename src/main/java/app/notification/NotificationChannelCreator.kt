/*
 * Registers a notification channel with default importance, which notifications built for that
 * channel id then use.
 */
package app.notification

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager

class NotificationChannelCreator(private val notificationManager: NotificationManager) {

    /**
     * Create a notification channel.
     */
    @SuppressLint("NewApi")
    fun createChannel(channelId: String, channelName: String) {
        // NotificationChannel exists only from API 26 and the lint check is suppressed, so callers
        // must invoke this only on Android 8.0 or later.
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager.createNotificationChannel(channel)
    }
}
