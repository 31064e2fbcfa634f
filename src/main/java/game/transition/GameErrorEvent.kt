/*
 * Shows the error view after a game fails, offering a retry that restarts the same game and a
 * later path that opens the play-later dialog.
 */
package game.transition

import analytics3.ScreenState
import app.di.game.AnimationConfig
import app.game.state.ExpiringGameState
import uk.co.brilevia.costa.costa.features.game.GameDependencies
import uk.co.brilevia.costa.costa.features.game.GameViewModel
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameAction
import uk.co.renmerex.coremodule.domain.exception.DomainException
import uk.co.renmerex.coremodule.loyalty.model.GameData

class GameErrorEvent(
    private val error: Throwable,
    private val currentGame: GameData
) : ExpiringGameState() {

    /**
     * Closes the current game.
     */
    private fun closeError() {
        // Used as the dialog's later action, so declining there dismisses the game.
        gameState?.onAction(GameAction.Dismiss)
    }

    /**
     * Shows the PlayLater dialog.
     */
    private fun retryGameFlow() {
        showScreen(ScreenState.GamificationPlayLater)
        gameState?.onAction(
            GameAction.ShowPlayLaterDialog(
                isPlayNowEnabled = requireNotNull(gameState).isSchemeAvailable(),
                expiryDate = currentGame.expiryDate,
                playAction = ::reportErrorNow,
                laterAction = ::closeError
            )
        )
    }

    /**
     * Attempts to play the game again.
     */
    private fun reportErrorNow() {
        startGame(currentGame)
    }

    override fun start(gsm: GameDependencies) {
        super.start(gsm)

        showScreen(ScreenState.GamificationErrorRetry)

        gsm.setViewState(
            GameViewModel.GameViewState.ErrorViewState(
                retryAction = ::reportErrorNow,
                laterAction = ::retryGameFlow,
                error = error,
                showInternetToast = error is DomainException && (error.error is DomainException.Error.NoInternet)
            )
        )
    }

    override fun runAnimation(animConfig: AnimationConfig) {
        super.runAnimation(animConfig)
        gameState?.onAction(GameAction.HideError(animConfig))
    }
}
