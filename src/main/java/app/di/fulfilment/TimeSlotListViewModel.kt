/*
 * Builds take-away time-slot labels from basket store states and records the user's pick. On
 * creation it subscribes to the store and dispatches RetryPayment. Each state rebuilds timeSlots
 * with a placeholder at index 0 ahead of the state's slot dates, and caches the state.
 * selectTimeSlot maps an index back into that list. confirmSelection then dispatches the
 * fulfilment method update and the time-slot change, records an analytics event and emits a
 * confirm Event, in that order.
 */
package app.di.fulfilment

import analytics3.ScreenState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.CompositeAnalyticsTracker
import app.basket.BasketAction
import app.basket.BasketState
import app.basket.selectedFulfilmentMethod
import app.events.Event
import com.freeletics.coredux.Store
import app.resources2.StringProvider
import app.resources6.ResourceIdsSecondary
import app.support.formatApi
import app.support.formatDisplay
import java.util.Date

class TimeSlotListViewModel(
        private val store: Store<BasketState, BasketAction>,
        private val stringProvider: StringProvider,
        private val updateFulfilmentMethodsStatesUseCase: UpdateFulfilmentMethodsStatesUseCase,
        private val compositeAnalyticsTracker: CompositeAnalyticsTracker
) : ViewModel(), (BasketState) -> Unit {

    private val mutableTimeSlotLabels = MutableLiveData<List<String>>()
    val timeSlotLabels: LiveData<List<String>> = mutableTimeSlotLabels

    private val mutableConfirmEvents = MutableLiveData<Event<Unit>>()
    val confirmEvents: LiveData<Event<Unit>> = mutableConfirmEvents

    private var timeSlots: List<Date> = listOf()
    private var selectedDate: Date? = null
    private var selectedState: BasketState? = null

    init {
        store.subscribe(this)
        store.dispatch(BasketAction.RetryPayment)
    }

    override fun invoke(newState: BasketState) {
        onStateChanged(newState)
    }

    override fun onCleared() {
        store.unsubscribe(this)
        super.onCleared()
    }

    fun onStateChanged(newState: BasketState) {
        // Index 0 is a placeholder entry that maps to no explicit time slot
        val dates = newState.takeAwayTimeSlots
                .map { it.requiredFor }
                .toMutableList()
                .apply {
                    // Date() only fills index 0; both the label and selectTimeSlot treat that
                    // index specially, so its time value is never used.
                    add(0, Date())
                }
        mutableTimeSlotLabels.value = dates.mapIndexed { index, date ->
            if (index == 0) {
                stringProvider[ResourceIdsSecondary.currentTimeSlotLabel]
            } else {
                date.formatDisplay()
            }
        }

        timeSlots = dates
        selectedState = newState
    }

    private fun trackSelectedTimeSlot() {
        compositeAnalyticsTracker.track(ScreenState.ConfirmPreOrderTimeSlot(
                selectedDate?.formatApi()
        ))
    }

    fun confirmSelection() {
        // Uses the state cached at the last update; before any state has arrived it passes null,
        // which dispatches nothing.
        updateFulfilmentMethodsStatesUseCase.dispatchFulfilmentMethod(selectedState?.selectedFulfilmentMethod())
        store.dispatch(BasketAction.ChangeTakeAwayTimeSlot(selectedDate))
        trackSelectedTimeSlot()
        mutableConfirmEvents.value = Event(Unit)
    }

    fun selectTimeSlot(index: Int) {
        // Indices refer to the most recently built list: index 0 gives null, meaning no explicit
        // slot, and an index past the end of the list throws.
        selectedDate = if (index == 0) null else timeSlots[index]
    }
}
