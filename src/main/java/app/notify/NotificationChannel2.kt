/*
 * Reports whether marketing notifications may be shown, by reading the account's stored
 * notification permission.
 */
package app.notify

import app.di.prefs.AccountNotificationPermissionStorage

/**
 * Whether the account takes the app's marketing notifications (the account's notification
 * permission, read only when asked).
 */
class NotificationChannel2(
    private val accountNotificationPermissionStorage: dagger.Lazy<AccountNotificationPermissionStorage>
) {
    /**
     * dagger.Lazy creates the storage on the first call, and the permission is read afresh each
     * time, so a change in it shows on the next call.
     */
    fun isEnabled(): Boolean = accountNotificationPermissionStorage.get().isOn()
}
