/*
 * Turns basket store state into the list of fulfilment choices and decides what a tapped choice
 * does. It subscribes itself to the store on creation and unsubscribes in onCleared; each state
 * update rebuilds the items through FulfilmentMethodItemsMapper and is kept as the last state,
 * which onFulfilmentMethodSelected reads for the current method and take-away slots. Results go
 * out as LiveData: one-shot Event values for closing, opening the time-slot screen, the pre-order
 * warning and scrolling, plus a Boolean for the lock and loading flag.
 */
package basket.fulfilment.selection

import analytics3.ScreenState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.basket.BasketAction
import app.basket.BasketState
import app.basket.isNotLockedAndNotLoading
import app.basket.selectedFulfilmentMethod
import app.di.fulfilment.FulfilmentMethodItemsMapper
import app.di.fulfilment.UpdateFulfilmentMethodsStatesUseCase
import app.events.Event
import app.resources6.ResourceIdsSecondary
import app.usecase.IsVisibleCheck
import basket.FulfilmentAnalyticsTracker
import com.freeletics.coredux.Store as ReduxStore
import analytics.CompositeAnalyticsTracker

/**
 * Implementing (BasketState) -> Unit lets the store call invoke with each new state.
 */
class FulfilmentSelectionViewModel(
    private val store: ReduxStore<BasketState, BasketAction>,
    private val sendFulfilmentMethodAnalyticsUseCase: FulfilmentAnalyticsTracker,
    private val getFulfilmentMethodItemsUseCase: FulfilmentMethodItemsMapper,
    private val isCollectPreorderEnabledUseCase: IsVisibleCheck,
    private val updateFulfilmentMethodsStatesUseCase: UpdateFulfilmentMethodsStatesUseCase,
    compositeAnalyticsTracker: CompositeAnalyticsTracker
) : ViewModel(), (BasketState) -> Unit {

    private val _items = MutableLiveData<List<FulfilmentMethodItem>>()
    val items: LiveData<List<FulfilmentMethodItem>> = _items

    private val _closeEvent = MutableLiveData<Event<Unit>>()
    val closeEvent: LiveData<Event<Unit>> = _closeEvent

    private val _showPreorderWarning = MutableLiveData<Event<Unit>>()
    val showPreorderWarning: LiveData<Event<Unit>> = _showPreorderWarning

    private val _showTimeSlotEvent = MutableLiveData<Event<Unit>>()
    val showTimeSlotEvent: LiveData<Event<Unit>> = _showTimeSlotEvent

    private val _isCollectSelected = MutableLiveData<Boolean>()
    val isCollectSelected: LiveData<Boolean> = _isCollectSelected

    private val _scrollPosition = MutableLiveData<Event<Int>>()
    val scrollPosition: LiveData<Event<Int>> = _scrollPosition

    /**
     * Last state from the store; null until the first one arrives.
     */
    private var state: BasketState? = null

    init {
        store.subscribe(this)
        // Runs once per ViewModel instance, so a configuration change that keeps the ViewModel
        // does not dispatch RetryPayment or track the screen again.
        store.dispatch(BasketAction.RetryPayment)
        compositeAnalyticsTracker.trackScreen(ScreenState.SelectFulfilmentOption)
    }

    fun onFulfilmentMethodSelected(fulfilmentMethod: BasketState.FulfilmentMethod) {
        // Read before anything is dispatched, so it is the method chosen before this tap.
        val currentFulfilment = state?.selectedFulfilmentMethod()

        sendFulfilmentMethodAnalyticsUseCase.trackFulfilmentSelected(fulfilmentMethod)

        when (fulfilmentMethod) {
            is BasketState.FulfilmentMethod.TakeAway -> {
                // A null state counts as having no slots. With slots and pre-order enabled, the
                // sheet stays open and shows the warning instead of closing.
                if (!state?.takeAwayTimeSlots.isNullOrEmpty() && isCollectPreorderEnabledUseCase.execute()) {
                    _showPreorderWarning.value = Event(Unit)
                    _scrollPosition.value = Event(ResourceIdsSecondary.preorderWarning)
                } else {
                    // Otherwise the use case gets the method selected before the tap and the sheet
                    // closes.
                    updateFulfilmentMethodsStatesUseCase.dispatchFulfilmentMethod(currentFulfilment)
                    _closeEvent.value = Event(Unit)
                }
            }
            is BasketState.FulfilmentMethod.EatIn -> {
                // Only dispatched when switching to Eat In from a different fulfilment method
                if (currentFulfilment !is BasketState.FulfilmentMethod.EatIn) {
                    store.dispatch(BasketAction.ChangeEatIn(true))
                }
                _closeEvent.value = Event(Unit)
            }
            is BasketState.FulfilmentMethod.Brarevel -> {
                // The time slot event is set before the close event, so the brarevel activity is
                // started while the sheet closes.
                _showTimeSlotEvent.value = Event(Unit)
                _closeEvent.value = Event(Unit)
            }
        }
    }

    override fun invoke(state: BasketState) {
        onStateChanged(state)
    }

    override fun onCleared() {
        // Stops the store from calling invoke on a cleared ViewModel.
        store.unsubscribe(this)
        super.onCleared()
    }

    fun onStateChanged(newState: BasketState) {
        // Items are rebuilt on every state, even unchanged ones; ListAdapter's diff keeps equal
        // rows from being rebound.
        _items.value = getFulfilmentMethodItemsUseCase.buildItems(
            fulfilmentMethods = newState.fulfilmentMethods,
            selectedFulfilmentMethod = newState.selectedFulfilmentMethod(),
            selectedTimeSlot = newState.selectedTimeSlot,
            takeAwayTimeSlots = newState.takeAwayTimeSlots
        )
        // Posts the flag only on the first state or when it flips: for successive values true,
        // true, false it posts true, then false.
        if (state == null || state?.isNotLockedAndNotLoading() != newState.isNotLockedAndNotLoading()) {
            _isCollectSelected.value = newState.isNotLockedAndNotLoading()
        }
        // Stored last so the comparison above sees the previous state.
        state = newState
    }

    fun requestClose() {
        // Called from the fragment's menu button.
        _closeEvent.value = Event(Unit)
    }
}
