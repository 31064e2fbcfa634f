/*
 * Shows the instructions view for a game. Play starts the same game again, and later opens the
 * play-later dialog, where declining dismisses the game.
 */
package game.transition

import analytics3.ScreenState
import app.di.game.AnimationConfig
import app.game.state.ExpiringGameState
import uk.co.brilevia.costa.costa.features.game.GameDependencies
import uk.co.brilevia.costa.costa.features.game.GameViewModel
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameAction
import uk.co.renmerex.coremodule.loyalty.model.GameData

class GameOverTransition(
    private val currentGame: GameData
) : ExpiringGameState() {

    /**
     * Closes the current game.
     */
    private fun closeOver() {
        // Used as the dialog's later action.
        gameState?.onAction(GameAction.Dismiss)
    }

    /**
     * Shows the PlayLater dialog.
     */
    private fun retryOverFlow() {
        showScreen(ScreenState.GamificationPlayLater)
        gameState?.onAction(
            GameAction.ShowPlayLaterDialog(
                isPlayNowEnabled = requireNotNull(gameState).isSchemeAvailable(),
                expiryDate = currentGame.expiryDate,
                playAction = ::reportOverNow,
                laterAction = ::closeOver
            )
        )
    }

    /**
     * Attempts to play the game again.
     */
    private fun reportOverNow() {
        startGame(currentGame)
    }

    override fun start(gsm: GameDependencies) {
        super.start(gsm)

        showScreen(ScreenState.GamificationInstructions)

        // Both actions are method references on this state, so they act on the currentGame passed
        // in when the state was created.
        gsm.setViewState(
            GameViewModel.GameViewState.InstructionsViewState(
                playAction = ::reportOverNow,
                laterAction = ::retryOverFlow
            )
        )
    }

    override fun runAnimation(animConfig: AnimationConfig) {
        super.runAnimation(animConfig)
        gameState?.onAction(GameAction.HideInstructions(animConfig))
    }
}
