/*
 * Removes the app's on-screen notifications when the clear-all set runs.
 */
package app.notification

import android.app.NotificationManager
import app.store2.Clearable

/**
 * The clear-all set's notificationClearable (AppModule.provideAllClearables): on logout the app's
 * notifications still shown (NotificationBuilder's, about the account that leaves) are taken down.
 */
class ShownNotificationsClearable(private val notificationManager: NotificationManager) : Clearable {

    override fun clear() {
        // NotificationManager.cancelAll removes every notification this app has posted, whatever
        // its id or channel.
        notificationManager.cancelAll()
    }
}
