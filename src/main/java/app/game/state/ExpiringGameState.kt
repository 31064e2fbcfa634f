/*
 * Holds the game dependencies from start until an animation ends, and sends a game either to the
 * data transition or, if it is expired, through a background delete that ends in an expired or
 * error transition. Delete subscriptions are kept in one container and cleared when the animation
 * finishes. start must run before startGame, or startGame does nothing.
 */
package app.game.state

import analytics3.ScreenState
import app.di.game.AnimationConfig
import game.transition.GameDataEvent
import game.transition.GameErrorEvent
import game.transition.GameExpiredEvent
import timber.log.Timber
import io.reactivex.rxjava3.disposables.CompositeDisposable
import uk.co.brilevia.costa.costa.features.game.GameDependencies
import uk.co.brilevia.costa.costa.features.game.GameViewModel
import uk.co.renmerex.coremodule.loyalty.model.GameData

abstract class ExpiringGameState : GameStateHolder {

    override var gameState: GameDependencies? = null
    /**
     * clear() disposes what this holds but leaves it usable, so deletes added later still run.
     */
    private val disposables = CompositeDisposable()

    override fun start(gsm: GameDependencies) {
        this.gameState = gsm
    }

    override fun runAnimation(animConfig: AnimationConfig) {
        // Pending work is dropped and the state released once the animation has finished.
        animConfig.doOnEnd {
            // Clearing first cancels a pending delete, so its callbacks cannot post a transition
            // after release.
            disposables.clear()
            gameState = null
        }
    }

    protected fun startGame(game: GameData) {
        gameState?.let { viewModel ->
            if (game.isExpired) {
                // A game without a notification id skips this, and the id is narrowed with toInt
                // before it is sent.
                game.notificationId?.let { id ->
                    viewModel.onAction(GameViewModel.GameAction.ClearGameNotification(id.toInt()))
                }
                // The delete runs on io2 and its callbacks on mainThread2. Both outcomes read
                // gameState again, so they do nothing if the state was released in the meantime.
                disposables.add(
                    viewModel.deleteGameUseCase.deleteGame(game.gameId)
                            .subscribeOn(viewModel.schedulersProvider.io2())
                            .observeOn(viewModel.schedulersProvider.mainThread2())
                            .subscribe({
                                Timber.i("[GAMIFICATION] Game is expired")
                                postExpired()
                            }, { error ->
                                Timber.e(error, "Failed to delete expired game")
                                postError(error, game)
                            })
                )
            } else {
                // A game that is not expired goes straight to the data transition, with no delete.
                viewModel.transitionTo(
                    GameDataEvent(
                        game
                    )
                )
            }
        }
    }

    fun showScreen(state: ScreenState) = GameStateHolder.Defaults.showScreen(this, state)

    private fun postError(error: Throwable, game: GameData) {
        gameState?.transitionTo(
            GameErrorEvent(
                error,
                game
            )
        )
    }

    private fun postExpired() {
        gameState?.transitionTo(
            GameExpiredEvent()
        )
    }
}
