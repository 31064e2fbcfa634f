/*
 * Cancels a game's reminder in both places it can be: the pending WorkManager job, by its unique
 * name, and the shown notification, by its id. Both are derived from the game id.
 */
package app.notify

import android.app.NotificationManager
import androidx.work.WorkManager

/**
 * Cancels the lottery reminder of a game (DeleteGameUseCase calls it once the game is deleted):
 * the reminder's scheduled work (ScheduledLotteryNotificationWorker, queued as unique work under
 * the game's reminder work name) and the reminder notification already shown for it.
 */
class Notifier(
    private val workManager: WorkManager,
    private val notificationManager: NotificationManager,
    private val getLotteryReminderWorkName: Preferences,
    private val getLotteryReminderNotificationId: NotificationSettings
) {
    /**
     * For game 7 this cancels the work "lottery_reminder_7" and notification 7. Either step does
     * nothing when there is nothing to cancel. Both are requests to system services, and neither
     * waits for completion.
     */
    fun execute(gameId: Int) {
        workManager.cancelUniqueWork(getLotteryReminderWorkName.getLotteryReminderWorkName(gameId))
        notificationManager.cancel(getLotteryReminderNotificationId.getLotteryReminderNotificationId(gameId))
    }
}
