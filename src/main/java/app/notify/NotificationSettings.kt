/*
 * Maps a game id to the notification id its reminder uses.
 */
package app.notify

/**
 * The id a game's lottery reminder notification is posted under (ScheduledLotteryNotificationWorker):
 * the game's id, so a later reminder for the same game replaces the earlier one.
 */
class NotificationSettings {
    /**
     * An identity mapping: game 42's reminder posts as notification 42.
     */
    fun getLotteryReminderNotificationId(gameId: Int): Int = gameId
}
