/*
 * Creates GameViewModel instances for a ViewModelProvider. It holds the use cases, analytics
 * tracker and schedulers together with the game to open and the show-instructions flag, and passes
 * all of them to the view model constructor.
 */
package uk.co.brilevia.costa.costa.features.game

import analytics.CompositeAnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.game3.DeleteGameUseCase
import app.gameevents.GameActionEventSender
import app.game.GameSchemeLoader
import app.games.GetGameList
import app.schedulers.Schedulers
import uk.co.renmerex.coremodule.loyalty.model.GameData

class GameViewModelFactory(
    private val getStoredGamesForUser: GetGameList,
    private val sendGameEventUseCase: GameActionEventSender,
    private val deleteGameData: DeleteGameUseCase,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val schedulersProvider: Schedulers,
    private val getGameSchemeUseCase: GameSchemeLoader,
    private val initialGame: GameData,
    private val showInstructions: Boolean
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Takes only the per-launch values. Implementations must supply the other constructor
     * arguments.
     */
    interface Factory {
        fun create(initialGame: GameData, showInstructions: Boolean): GameViewModelFactory
    }

    /**
     * Ignores modelClass and always builds a GameViewModel, so asking for any other type fails at
     * the unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = GameViewModel(
        getStoredGamesForUser,
        sendGameEventUseCase,
        deleteGameData,
        compositeAnalyticsTracker,
        schedulersProvider,
        getGameSchemeUseCase,
        initialGame,
        showInstructions
    ) as T
}
