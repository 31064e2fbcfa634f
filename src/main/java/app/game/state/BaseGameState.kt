/*
 * Holds the game dependencies from start until an animation ends, and sends screen tracking
 * through the shared default, which then has nothing to track.
 */
package app.game.state

import analytics3.ScreenState
import app.di.game.AnimationConfig
import uk.co.brilevia.costa.costa.features.game.GameDependencies

abstract class BaseGameState : GameStateHolder {
    override var gameState: GameDependencies? = null

    override fun start(gsm: GameDependencies) {
        this.gameState = gsm
    }

    override fun runAnimation(animConfig: AnimationConfig) {
        // The state is only released once the animation has finished.
        animConfig.doOnEnd {
            gameState = null
        }
    }

    /**
     * Once the animation has ended and gameState is null, this call tracks no screen.
     */
    fun showScreen(state: ScreenState) = GameStateHolder.Defaults.showScreen(this, state)

}
