/*
 * Builds the unique work name for a game's reminder.
 */
package app.notify

/**
 * The unique work name under which a game's lottery reminder (ScheduledLotteryNotificationWorker)
 * is queued; one name per game, so scheduling it again replaces it and Notifier cancels it.
 */
class Preferences {
    /**
     * Game 7 gives "lottery_reminder_7"; distinct ids give distinct names.
     */
    fun getLotteryReminderWorkName(gameId: Int): String = "lottery_reminder_$gameId"
}
