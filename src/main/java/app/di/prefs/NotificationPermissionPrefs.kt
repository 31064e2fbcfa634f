/*
 * Records notification permission status as three states: null until something is stored, then the
 * saved boolean.
 */
package app.di.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import app.storage.NotificationPermissionStorage

class NotificationPermissionPrefs(private val sharedPreferences: SharedPreferences) : NotificationPermissionStorage {
    /**
     * Assigning null makes requireNotNull throw IllegalArgumentException, so a stored status can't
     * return to null through this property.
     */
    override var notificationPermissionStatus: Boolean?
        get() {
            // contains tells "never stored" apart from "stored false"; the true default is only a
            // fallback.
            return if (sharedPreferences.contains(NOTIFICATION_PERMISSION_STATUS)) {
                sharedPreferences.getBoolean(NOTIFICATION_PERMISSION_STATUS, true)
            } else {
                null
            }
        }
        set(value) = sharedPreferences.edit { putBoolean(NOTIFICATION_PERMISSION_STATUS, requireNotNull(value)) }

    private companion object {
        private const val NOTIFICATION_PERMISSION_STATUS = "NOTIFICATION_PERMISSION_STATUS"
    }
}
