/*
 * Shows the win or lose result of the game just played and offers the next stored game if there is
 * one. Finish is sent once the view reports that its animation ended or 10 seconds pass, whichever
 * comes first. With a next game, play either restarts this flow or opens another Activity
 * depending on game type. Without one, the main action dismisses the screen.
 */
package game.transition

import analytics3.ScreenState
import app.di.game.AnimationConfig
import app.game.state.ExpiringGameState
import java.util.concurrent.TimeUnit
import uk.co.brilevia.costa.costa.features.game.GameDependencies
import uk.co.brilevia.costa.costa.features.game.GameViewModel
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameAction
import uk.co.renmerex.coremodule.loyalty.model.GameData

class GameNextTransition(
    private val currentGame: GameData,
    private val nextGame: GameData?
) : ExpiringGameState() {
    /**
     * Decide if we should try and navigate to the new game or not.
     * We only navigate if the nextGame is held in a different Activity.
     */
    private fun continueOrNavigate() {
        // Throws if there is no next game; this method is only wired up when nextGame is non-null,
        // and the check lets nextGame be treated as non-null below.
        requireNotNull(nextGame)

        // For example, two games of the same type stay in this flow via startGame, while a
        // different type goes to PlayGameInNewActivity.
        if (currentGame.gameType == nextGame.gameType) {
            startGame(nextGame)
        } else {
            gameState?.onAction(GameAction.PlayGameInNewActivity(nextGame))
        }
    }

    /**
     * Dismisses the game screen.
     */
    private fun goHome() {
        gameState?.onAction(GameAction.Dismiss)
    }

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Signals the end of the result animation. A SingleSubject succeeds at most once, so repeated
     * onAnimationEnd calls trigger showResult only once.
     */
    private val subject = io.reactivex.rxjava3.subjects.SingleSubject.create<Unit>()

    /**
     * Called once the result animation has ended or timed out.
     */
    private fun showResult() {
        gameState?.onAction(GameAction.Finish)
    }

    private fun showRetry() {
        gameState?.onAction(GameAction.Close)
    }

    /**
     * Shows the PlayLater dialog for the next game.
     */
    private fun startNextGame() {
        showScreen(ScreenState.GamificationPlayLater)

        gameState?.onAction(
            GameAction.ShowPlayLaterDialog(
                isPlayNowEnabled = true,
                expiryDate = requireNotNull(nextGame).expiryDate,
                playAction = ::continueOrNavigate,
                laterAction = ::goHome
            )
        )
    }

    override fun start(gsm: GameDependencies) {
        super.start(gsm)

        val hasNextGame: Boolean = nextGame != null

        val primaryAction = if (hasNextGame) ::continueOrNavigate else ::goHome
        // With no next game the later action is null, and the primary action passed to the view is
        // goHome.
        val positiveAction = if (hasNextGame) ::startNextGame else null

        disposables.add(subject
            .timeout(10L, TimeUnit.SECONDS)
            .onErrorReturn { }
            .subscribeOn(gsm.schedulersProvider.io2())
            .observeOn(gsm.schedulersProvider.mainThread2())
            .subscribe { _ -> showResult() }
        )

        val onAnimationEnd = { subject.onSuccess(Unit) }

        if (currentGame.hasPrize) {
            showScreen(ScreenState.GamificationWin)

            gsm.setViewState(
                GameViewModel.GameViewState.WinState(
                    gameData = currentGame,
                    hasAnotherGame = hasNextGame,
                    nextAction = primaryAction,
                    laterAction = positiveAction,
                    onAnimationEnd = onAnimationEnd,
                    contentTextAction = ::showRetry,
                    shareAction = { gsm.onAction(GameAction.Retry) }
                )
            )
        } else {
            showScreen(ScreenState.GamificationLose)

            gsm.setViewState(
                GameViewModel.GameViewState.LoseState(
                    hasAnotherGame = hasNextGame,
                    nextAction = primaryAction,
                    laterAction = positiveAction,
                    onAnimationEnd = onAnimationEnd
                )
            )
        }
    }

    override fun runAnimation(animConfig: AnimationConfig) {
        super.runAnimation(animConfig)
        // Clearing on cancel drops the pending wait, so Finish is not sent after the animation is
        // cancelled.
        animConfig.addOnCancel {
            disposables.clear()
        }
        gameState?.onAction(GameAction.HideResult(animConfig))
    }
}
