/*
 * Builds, synchronously, the Android notification for a stored lottery game's reminder. It first
 * makes sure the notification channel exists, then asks NotificationBuilder for a notification
 * with the reminder title and body and the game data attached. It posts nothing itself; the caller
 * posts the result.
 */
package app.notification3

import app.channels.NotificationChannelKeys
import app.express.notification.ContextManager
import app.notification.Notification
import app.notification.NotificationBuilder
import app.notification.NotificationChannelCreator
import app.resources4.ErrorCodes
import uk.co.brilevia.costa.costa.R

/**
 * The reminder of a stored lottery game (ScheduledLotteryNotificationWorker): tapping it opens the
 * game (the game rides as the notification's data).
 */
class GameReminderNotifier(
    private val contextManager: ContextManager,
    private val notificationBuilder: NotificationBuilder,
    private val notificationChannelCreator: NotificationChannelCreator
) {
    /**
     * Returns the notification directly rather than a Single, so the work runs on the caller's
     * thread and any exception from building reaches the caller.
     */
    fun create(reminder: Notification.LotteryReminder): android.app.Notification {
        val channelId = contextManager.getString(NotificationChannelKeys.CHANNEL_ID)
        // Called every time before building, so the channel the notification names exists even for
        // the first notification.
        notificationChannelCreator.createChannel(channelId, contextManager.getString(ErrorCodes.NOTIFICATION_CHANNEL_NAME))
        // No messageId is passed here, unlike the notification for a pushed game.
        return notificationBuilder.buildNotification(
            notificationId = reminder.notificationId,
            channelId = channelId,
            title = contextManager.getString(R.string.lottery_reminder_title),
            body = contextManager.getString(R.string.lottery_reminder_body),
            notificationData = reminder.gameData
        )
    }
}
