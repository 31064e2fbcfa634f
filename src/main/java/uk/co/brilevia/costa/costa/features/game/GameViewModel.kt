/*
 * Runs one game screen as a stack of GameStateHolder objects, seeded from initialGame, where each
 * state moves to the next by calling transitionTo. That call animates the outgoing state away and
 * then starts the new one. States call back through the GameDependencies members: setViewState
 * feeds the viewState StateFlow, onAction pushes one-shot Event values to gameActions, and
 * analytics go to the composite tracker. The game scheme is loaded for initialGame's type, and
 * isSchemeAvailable and observeResultAnimationReady both read from it.
 */
package uk.co.brilevia.costa.costa.features.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.di.game.AnimationConfig
import app.events.Event
import app.game.GameScheme
import app.game.GameSchemeLoader
import app.game.state.GameStateHolder
import app.gameevents.GameActionEventSender
import app.game3.DeleteGameUseCase
import app.schedulers.Schedulers
import analytics3.AnalyticsEvent
import errors.ErrorMessages
import game.transition.GameDataEvent
import game.transition.GameOverTransition
import app.games.GetGameList
import analytics.CompositeAnalyticsTracker
import io.reactivex.rxjava3.core.Observable
import uk.co.renmerex.coremodule.loyalty.model.GameData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asObservable

class GameViewModel(
    override val storedGamesForUser: GetGameList,
    override val sendGameEventUseCase: GameActionEventSender,
    override val deleteGameUseCase: DeleteGameUseCase,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    override val schedulersProvider: Schedulers,
    getGameSchemeUseCase: GameSchemeLoader,
    private val initialGame: GameData,
    showInstructions: Boolean
) : ViewModel(), GameDependencies {

    /**
     * The first state depends on showInstructions: true seeds the stack with GameOverTransition,
     * false with GameDataEvent, and both wrap initialGame.
     */
    private val stateStack: MutableList<GameStateHolder> = if (showInstructions) {
        mutableListOf(GameOverTransition(initialGame))
    } else {
        mutableListOf(GameDataEvent(initialGame))
    }

    /**
     * Only Exceptions are passed to ErrorMessages; any other Throwable, such as an Error, is
     * reported as "Unknown".
     */
    private fun toErrorMessage(error: Throwable): String = when(error) {
        is Exception -> ErrorMessages.fromException(error)
        else         -> "Unknown"
    }

    /**
     * Each track method sends one event tagged with initialGame's type and id, even after later
     * states have shown other games.
     */
    fun trackPlayLaterTap() {
        compositeAnalyticsTracker.track(AnalyticsEvent.GamificationPlayLaterTap(initialGame.gameType, initialGame.gameId))
    }

    fun trackPlayNowTap() {
        compositeAnalyticsTracker.track(AnalyticsEvent.GamificationPlayNowTap(initialGame.gameType, initialGame.gameId))
    }

    fun trackShareTap() {
        compositeAnalyticsTracker.track(AnalyticsEvent.GamificationShareTap(initialGame.gameType, initialGame.gameId))
    }

    fun trackNextTap() {
        compositeAnalyticsTracker.track(AnalyticsEvent.GamificationPlayAgainTap(initialGame.gameType, initialGame.gameId))
    }

    /**
     * Every state, the last included, is run with AnimationConfig(false), and then only the last
     * one is kept.
     */
    fun collapseStack() {
        stateStack.forEach { it.runAnimation(AnimationConfig(false)) }
        val lastState = stateStack.last()
        stateStack.clear()
        stateStack.add(lastState)
    }

    /**
     * Worked case: with the stack [A, B], transitionTo(C) runs A with AnimationConfig(false) and
     * leaves [B, C]. B's exit callback then removes it, leaving [C], and C is started.
     */
    override fun transitionTo(newState: GameStateHolder) {
        val currentState = stateStack[stateStack.size - 1]

        // Only the runtime class is compared, so a new holder of the same type as the current one
        // is ignored even when its data differs.
        if (currentState::class == newState::class) return

        stateStack.remove(currentState)

        // States still playing an exit animation from an earlier transition are run with
        // AnimationConfig(false) and dropped, so the stack holds at most the outgoing and incoming
        // states.
        stateStack.forEach { it.runAnimation(AnimationConfig(false)) }

        stateStack.clear()
        stateStack.add(currentState)
        stateStack.add(newState)
        // The previous state leaves the stack once its exit animation has finished
        currentState.runAnimation(AnimationConfig(true) {
            stateStack.remove(currentState)
        })
        // start runs after the stack is updated, so a transitionTo call made from inside start
        // treats newState as the current state.
        newState.start(this)
    }

    /**
     * MutableStateFlow skips values equal to the current one, so setting Idle or Closed again does
     * not emit.
     */
    private val viewStateFlow = MutableStateFlow<GameViewState>(GameViewState.Idle)
    val viewState: StateFlow<GameViewState> = viewStateFlow
    private val gameActionsSource = MutableLiveData<Event<GameAction>>()
    val gameActions: LiveData<Event<GameAction>> = gameActionsSource

    fun dismissGame() {
        gameActionsSource.value = Event(GameAction.Dismiss)
    }

    fun reportError(error: Throwable) {
        compositeAnalyticsTracker.track(AnalyticsEvent.GamificationErrorRetryTap(
            gameType = initialGame.gameType,
            gameId = initialGame.gameId,
            errorCode = toErrorMessage(error)
        ))
    }

    /**
     * asLiveData only collects the loader's flow while gameScheme has an active observer, so value
     * stays null until then.
     */
    val gameScheme: LiveData<GameScheme> =
        getGameSchemeUseCase.loadGameScheme(initialGame.gameType).asLiveData(viewModelScope.coroutineContext)

    /**
     * Properties are initialised in declaration order, so viewStateFlow, gameActionsSource and
     * gameScheme already exist when the first state starts and calls back into this model.
     */
    init {
        stateStack.first().start(this)
    }

    override val analyticsTracker: CompositeAnalyticsTracker get() = compositeAnalyticsTracker

    override fun onAction(gameAction: GameAction) {
        gameActionsSource.value = Event(gameAction)
    }

    override fun setViewState(gameViewState: GameViewState) {
        // The compare uses the value read in the same call and retries if another thread changed
        // it in between, so the last caller's state wins.
        while (!viewStateFlow.compareAndSet(viewStateFlow.value, gameViewState)) {}
    }

    /**
     * Returns false until a scheme has loaded, and also when it has no loading animation file
     * name.
     */
    override fun isSchemeAvailable(): Boolean = gameScheme.value?.loadingResources?.animationFileName != null

    /**
     * Each scheme the LiveData emits maps to whether the win or the lose animation file name is
     * set, chosen by isGameWon.
     */
    override fun observeResultAnimationReady(isGameWon: Boolean): Observable<Boolean> =
        gameScheme.asFlow()
            .map { if (isGameWon) it.resultResources.winAnimationFileName != null else it.resultResources.loseAnimationFileName != null }
            .asObservable()
            .subscribeOn(schedulersProvider.io2())
            .observeOn(schedulersProvider.io2())

    /**
     * These data classes hold lambdas, which compare by reference, so two states are equal only if
     * they hold the same lambda instances.
     */
    sealed class GameViewState {

        // Initial state
        object Idle : GameViewState()

        object Closed : GameViewState()

        data class LoadingViewState(val onAnimationEnd: () -> Unit) : GameViewState()

        data class InstructionsViewState(val playAction: () -> Unit, val laterAction: () -> Unit) : GameViewState()


        data class ErrorViewState(
            val retryAction: () -> Unit,
            val laterAction: () -> Unit,
            val error: Throwable,
            val showInternetToast: Boolean

        ) : GameViewState()

        data class LoseState(
            val hasAnotherGame: Boolean,
            val nextAction: () -> Unit,
            val laterAction: (() -> Unit)?,
            val onAnimationEnd: () -> Unit

        ) : GameViewState()

        data class WinState(
            val gameData: GameData,
            val hasAnotherGame: Boolean,
            val nextAction: () -> Unit,
            val laterAction: (() -> Unit)?,
            val onAnimationEnd: () -> Unit,
            val contentTextAction: () -> Unit,
            val shareAction: (() -> Unit)?

        ) : GameViewState()


    }

    /**
     * The Hide variants carry the AnimationConfig that should be used to remove that screen.
     */
    sealed class GameAction {
        object Dismiss : GameAction()
        object Close : GameAction()
        object Finish : GameAction()
        object Share : GameAction()
        object OpenTerms : GameAction()
        object OpenAccount : GameAction()
        object Back : GameAction()
        object Retry : GameAction()
        data class HideLoading(val animConfig: AnimationConfig) : GameAction()
        data class HideInstructions(val animConfig: AnimationConfig) : GameAction()
        data class HideError(val animConfig: AnimationConfig) : GameAction()
        data class HideResult(val animConfig: AnimationConfig) : GameAction()
        data class HideExpired(val animConfig: AnimationConfig) : GameAction()
        data class PlayGameInNewActivity(val gameData: GameData) : GameAction()
        data class ClearGameNotification(val notificationId: Int) : GameAction()
        data class ShowPlayLaterDialog(
            val isPlayNowEnabled: Boolean,
            val expiryDate: Long,
            val playAction: () -> Unit,
            val laterAction: () -> Unit
        ) : GameAction()

    }



}
