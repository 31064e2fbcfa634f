/*
 * Handles an expired game: it records the expired screen and sets the view state to Closed. When
 * its animation runs, it asks the view model to hide the expired view with that config.
 */
package game.transition

import analytics3.ScreenState
import app.di.game.AnimationConfig
import app.game.state.BaseGameState
import uk.co.brilevia.costa.costa.features.game.GameDependencies
import uk.co.brilevia.costa.costa.features.game.GameViewModel
import uk.co.brilevia.costa.costa.features.game.GameViewModel.GameAction

class GameExpiredEvent : BaseGameState() {

    override fun start(gsm: GameDependencies) {
        super.start(gsm)

        showScreen(ScreenState.GamificationExpired)

        gsm.setViewState(GameViewModel.GameViewState.Closed)
    }

    override fun runAnimation(animConfig: AnimationConfig) {
        super.runAnimation(animConfig)

        gameState?.onAction(GameAction.HideExpired(animConfig))
    }
}
