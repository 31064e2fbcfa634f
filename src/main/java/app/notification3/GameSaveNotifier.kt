/*
 * Produces the notification for a pushed lottery game as a Single. The Single first saves the game
 * data in GameRepository, then makes sure the channel exists and builds the notification. Nothing
 * runs until the Single is subscribed, and the subscriber decides the thread.
 */
package app.notification3

import app.channels.NotificationChannelKeys
import app.express.notification.ContextManager
import app.notification.Notification
import app.notification.NotificationBuilder
import app.notification.NotificationChannelCreator
import app.resources4.ErrorCodes
import app.wallet.GameRepository
import io.reactivex.rxjava3.core.Single
import uk.co.brilevia.costa.costa.R

/**
 * A lottery game pushed to the device: the game is stored first (so the game screen and the
 * dashboard find it), then its notification is built; tapping it opens the game.
 */
class GameSaveNotifier(
    private val gameRepository: GameRepository,
    private val contextManager: ContextManager,
    private val notificationBuilder: NotificationBuilder,
    private val notificationChannelCreator: NotificationChannelCreator
) {
    /**
     * toSingle runs its block only after the save completes. A failed save ends the Single in
     * error with no notification built, so no game notification appears for a game that was not
     * stored.
     */
    fun saveAndCreate(game: Notification.LotteryGame): Single<android.app.Notification> =
        gameRepository.saveGame(game.gameData).toSingle {
            // The channel lookup and creation run on the thread the save completes on.
            val channelId = contextManager.getString(NotificationChannelKeys.CHANNEL_ID)
            notificationChannelCreator.createChannel(channelId, contextManager.getString(ErrorCodes.NOTIFICATION_CHANNEL_NAME))
            // Both the message id and the notification id come from the pushed game.
            notificationBuilder.buildNotification(
                messageId = game.messageId,
                notificationId = game.notificationId,
                channelId = channelId,
                title = contextManager.getString(R.string.lottery_game_title),
                body = contextManager.getString(R.string.lottery_game_body),
                notificationData = game.gameData
            )
        }
}
