/*
 * Reports whether the app may post notifications, and reads the system setting again on every
 * access.
 */
package notifications2

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationsChecker(private val context: Context) {

    val isNotificationsEnabled: Boolean
        get() = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
