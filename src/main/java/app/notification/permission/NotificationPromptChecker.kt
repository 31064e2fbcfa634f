/*
 * Decides whether to show a notification permission prompt. That needs Android 13 (API 33) or
 * later, the optional push check to pass, and system notifications to be off.
 */
package app.notification.permission

import android.os.Build
import app.action.ExecutableAction
import notifications2.NotificationsChecker

class NotificationPromptChecker(
    private val hasSystemNotificationsEnabledUseCase: NotificationsChecker,
    private val hasPushNotificationEnabledUseCase: ExecutableAction,
    private val sdkVersion: Int
) {

    fun canShowPrompt(shouldCheckForAppNotifications: Boolean) =
        sdkVersion >= Build.VERSION_CODES.TIRAMISU
                && isPushEnabled(shouldCheckForAppNotifications)
                && !hasSystemNotificationsEnabledUseCase.isNotificationsEnabled

    /**
     * With the flag false this is true and execute() is never called; with it true the result is
     * execute().
     */
    private fun isPushEnabled(shouldCheckForAppNotifications: Boolean) =
        (shouldCheckForAppNotifications && hasPushNotificationEnabledUseCase.execute())
                || !shouldCheckForAppNotifications
}
