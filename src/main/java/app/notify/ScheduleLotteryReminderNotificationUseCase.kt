/*
 * Queues a one-time WorkManager job that fires a day before a game's expiry, carrying the game id
 * as input, under a per-game unique name with REPLACE. WorkManager and Preferences sit behind
 * dagger.Lazy, so they are only obtained when a reminder is actually queued.
 */
package app.notify

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import uk.co.brilevia.costa.costa.features.game.notification.work.ScheduledLotteryNotificationWorker
import uk.co.renmerex.coremodule.loyalty.model.GameData

/**
 * Schedules the lottery reminder of a stored game (SelectDeliveryMethodUseCase, once the game is
 * saved): ScheduledLotteryNotificationWorker runs a day before the game expires and posts the
 * reminder if the game is still stored. It is queued as unique work under the game's reminder
 * name, so saving the game again replaces it and Notifier cancels it. A game that expires within a
 * day gets no reminder.
 */
class ScheduleLotteryReminderNotificationUseCase(
    private val workManager: dagger.Lazy<WorkManager>,
    private val getLotteryReminderWorkName: dagger.Lazy<Preferences>
) {
    fun execute(gameData: GameData) {
        // expiryDate is offset against System.currentTimeMillis, so it is read as epoch
        // milliseconds. A game expiring three days from now gives a delay of two days.
        val delay = gameData.expiryDate - REMINDER_BEFORE_EXPIRY_MS - System.currentTimeMillis()
        // At a day or less before expiry the delay is zero or negative, and the method returns
        // without touching WorkManager. Any earlier reminder for the game stays in place.
        if (delay <= 0) return
        // The game id travels in the input data under the key SCHEDULED_NOTIFICATION_GAME_ID.
        val request = OneTimeWorkRequest.Builder(ScheduledLotteryNotificationWorker::class.java)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .setInputData(Data.Builder().putInt("SCHEDULED_NOTIFICATION_GAME_ID", gameData.gameId).build())
            .build()
        // REPLACE cancels any pending reminder for the same game, so scheduling again moves the
        // reminder to the new time.
        workManager.get().enqueueUniqueWork(
            getLotteryReminderWorkName.get().getLotteryReminderWorkName(gameData.gameId),
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    private companion object {
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms; the L suffix makes the product a Long.
         */
        const val REMINDER_BEFORE_EXPIRY_MS = 24 * 60 * 60 * 1000L
    }
}
