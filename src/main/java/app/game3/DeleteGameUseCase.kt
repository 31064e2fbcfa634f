/*
 * Deletes a game by returning the repository's Completable for that id and then cancelling its
 * lottery reminder through a lazily resolved Notifier.
 */
package app.game3

import app.notify.Notifier
import app.wallet.GameRepository

import io.reactivex.rxjava3.core.Completable

class DeleteGameUseCase(
    private val gameRepository: GameRepository,
    private val cancelLotteryReminderNotificationUseCase: dagger.Lazy<Notifier>
) {
    fun deleteGame(gameId: Int): Completable {
        return gameRepository
            .fetchGame(gameId)
            .doOnComplete {
                cancelLotteryReminder(gameId)
            }
    }

    private fun cancelLotteryReminder(gameId: Int) {
        cancelLotteryReminderNotificationUseCase.get().execute(gameId)
    }
}
