/*
 * Wraps NotificationManager.notify in a Completable, so nothing is posted until it is subscribed;
 * posting again with the same id replaces the notification already shown.
 */
package app.notification

import android.app.Notification
import android.app.NotificationManager
import io.reactivex.rxjava3.core.Completable

/**
 * Post a notification.
 */
class NotificationPoster(private val notificationManager: NotificationManager) {

    /**
     * Post a [Notification].
     */
    fun post(notificationId: Int, notification: Notification): Completable = Completable.fromAction {
        notificationManager.notify(notificationId, notification)
    }
}
