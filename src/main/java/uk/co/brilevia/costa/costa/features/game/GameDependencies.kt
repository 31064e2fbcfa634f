/*
 * Declares one interface that bundles callbacks for raising a game action, pushing a view state
 * and moving to a new GameStateHolder with the stored-game, delete, event-sending, analytics and
 * scheduler dependencies, plus queries for result-animation readiness and scheme availability.
 */
package uk.co.brilevia.costa.costa.features.game

import analytics.CompositeAnalyticsTracker
import app.game3.DeleteGameUseCase
import app.gameevents.GameActionEventSender
import app.game.state.GameStateHolder
import app.games.GetGameList
import app.schedulers.Schedulers

interface GameDependencies {
    fun onAction(action: GameViewModel.GameAction)
    fun setViewState(viewState: GameViewModel.GameViewState)
    fun transitionTo(newState: GameStateHolder)

    fun observeResultAnimationReady(isGameWon: Boolean): io.reactivex.rxjava3.core.Observable<Boolean>
    fun isSchemeAvailable(): Boolean
    val storedGamesForUser: GetGameList
    val deleteGameUseCase: DeleteGameUseCase
    val sendGameEventUseCase: GameActionEventSender
    val analyticsTracker: CompositeAnalyticsTracker
    val schedulersProvider: Schedulers
}
