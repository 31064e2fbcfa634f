/*
 * Holds the state behind the closed site delivery overview screen and hands UI requests to
 * observers through LiveData. On construction it posts one of two title ids, chosen by a stored
 * toggle. Each navigate method posts a new Event, either to the home stream or to the step stream.
 * Observers read only the public LiveData views, and only this class writes the mutable backing
 * fields.
 */
package uk.co.brilevia.costa.costa.features.closedsitedelivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events.Event
import app.di.prefs.ToggleStore
import app.resources6.ViewIds
import javax.inject.Inject
import store.Signal as Trigger

class CsdOverviewViewModel @Inject constructor(showCsdOverviewStorage: ToggleStore) : ViewModel() {

    private val mutableTitleResId = MutableLiveData<Event<Int>>()
    val titleResId: LiveData<Event<Int>> = mutableTitleResId

    private val mutableHomeEvent = MutableLiveData<Event<Trigger>>()
    val homeEvent: LiveData<Event<Trigger>> = mutableHomeEvent

    /**
     * All three step destinations share this one stream, and LiveData keeps only its latest value,
     * so a newer request replaces one an observer has not yet received.
     */
    private val mutableStepEvent = MutableLiveData<Event<CsdOverviewDestination>>()
    val stepEvent: LiveData<Event<CsdOverviewDestination>> = mutableStepEvent

    init {
        // The stored flag decides which of the two ids is published first
        mutableTitleResId.value = Event(if (showCsdOverviewStorage.isEnabled()) ViewIds.csdOverviewTitle else ViewIds.defaultOverviewTitle)
    }

    /**
     * Assigning value must happen on the main thread, because LiveData throws when setValue is
     * called from another thread, and the same holds for the other navigate methods.
     */
    fun navigateHome() {
        mutableHomeEvent.value = Event(Trigger)
    }

    fun navigateToSelectStore() {
        mutableStepEvent.value = Event(CsdOverviewDestination.SELECT_STORE)
    }

    fun navigateToSelectSubLocation() {
        mutableStepEvent.value = Event(CsdOverviewDestination.SELECT_SUB_LOCATION)
    }

    fun navigateToOrders() {
        mutableStepEvent.value = Event(CsdOverviewDestination.ORDERS)
    }

    enum class CsdOverviewDestination {
        SELECT_STORE,
        SELECT_SUB_LOCATION,
        ORDERS
    }
}
