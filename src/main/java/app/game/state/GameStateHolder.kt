/*
 * Declares the contract that game states follow: take dependencies on start, run an animation, and
 * expose those dependencies, which may be null.
 */
package app.game.state

import analytics3.ScreenState
import app.di.game.AnimationConfig
import uk.co.brilevia.costa.costa.features.game.GameDependencies

interface GameStateHolder {

    fun start(gsm: GameDependencies)

    val gameState: GameDependencies?

    fun runAnimation(animConfig: AnimationConfig)

    object Defaults {
        fun showScreen(holder: GameStateHolder, screen: ScreenState) {
            // Skips tracking while no dependencies are held, for example before start or after
            // release.
            if (holder.gameState != null) {
                holder.gameState?.analyticsTracker?.trackScreen(screen)
            }
        }
    }
}
