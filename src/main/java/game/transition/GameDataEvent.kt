/*
 * Runs the loading step after a game is played: it shows a loading view, reports the win or loss,
 * deletes the played game, looks up the user's next stored game and then moves to
 * GameNextTransition. If reporting or deleting fails, it moves to GameErrorEvent instead. The
 * chain built in start waits for two signals: the result animation reporting ready, and the
 * loading view calling back through loadedSubject. runAnimation must follow start, because its
 * cancel hook clears that chain.
 */
package game.transition

import analytics3.ScreenState
import app.di.game.AnimationConfig
import app.game.state.BaseGameState
import app.gameevents.GameActionEventSender
import java.util.concurrent.TimeUnit
import uk.co.brilevia.costa.costa.features.game.GameDependencies
import uk.co.brilevia.costa.costa.features.game.GameViewModel
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameAction
import uk.co.renmerex.coremodule.loyalty.model.GameData

class GameDataEvent(
    private val currentGame: GameData
) : BaseGameState() {
    /**
     * Holds the one subscription built in start; clearing it on animation cancel stops the chain
     * before it reaches showGame or showError.
     */
    private val loadingSubject = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Emits when the loading view calls back. As a PublishSubject it keeps no value, so a callback
     * made before the chain subscribes is lost and the 10-second timeout below takes over.
     */
    private val loadedSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<Unit>()

    private fun showError(e: Throwable) {
        gameState?.transitionTo(GameErrorEvent(e, currentGame))
    }

    private fun showGame(gameData: GameData?) {
        gameState?.transitionTo(GameNextTransition(currentGame, gameData))
    }

    override fun start(gsm: GameDependencies) {
        super.start(gsm)

        showScreen(ScreenState.GamificationLoading)

        gsm.setViewState(
            GameViewModel.GameViewState.LoadingViewState {
                loadedSubject.onNext(Unit)
            }
        )

        currentGame.notificationId?.let {
            gsm.onAction(GameAction.ClearGameNotification(it.toInt()))
        }

        val gameResult = if (currentGame.hasPrize) {
            GameActionEventSender.GameResultType.GAME_WON
        } else {
            GameActionEventSender.GameResultType.GAME_LOST
        }

        // Each step is deferred so its use case is invoked only after the previous step completes.
        // A failure while waiting, sending or deleting skips the rest and reaches the error
        // handler, but a failed stored-games lookup becomes an empty Optional.
        loadingSubject.add(
            gsm.observeResultAnimationReady(currentGame.hasPrize)
                .filter { it }
                .firstOrError()
                .ignoreElement()
                .andThen(io.reactivex.rxjava3.core.Completable.defer {
                    gsm.sendGameEventUseCase.sendGameEvent(
                        gameResult,
                        currentGame.gameId.toString()
                    )
                })
                .andThen(io.reactivex.rxjava3.core.Completable.defer {
                    gsm.deleteGameUseCase
                        .deleteGame(currentGame.gameId)
                })
                .andThen(io.reactivex.rxjava3.core.Single.defer {
                    gsm.storedGamesForUser.execute()
                        .map { java.util.Optional.ofNullable(it.firstOrNull()) }
                        .onErrorReturn { java.util.Optional.empty() }
                })
                .flatMap { gameData: java.util.Optional<GameData> ->
                    loadedSubject
                        .map { gameData }
                        .firstOrError()
                        .timeout(10L, TimeUnit.SECONDS)
                        .onErrorReturn {
                            timber.log.Timber.e(it, "Time is up! We've lost contact with the Loading animation%s", "\ngsm not null: [${gameState != null}]")
                            gameData
                        }
                }
                .subscribeOn(gsm.schedulersProvider.io2())
                .observeOn(gsm.schedulersProvider.mainThread2())
                .subscribe({
                    showGame(it.orElse(null))
                }, {
                    timber.log.Timber.e(it, "Failed to send Game info")
                    showError(it)
                })
        )
    }

    override fun runAnimation(animConfig: AnimationConfig) {
        super.runAnimation(animConfig)

        animConfig.addOnCancel {
            loadingSubject.clear()
        }

        gameState?.onAction(GameAction.HideLoading(animConfig))
    }
}
