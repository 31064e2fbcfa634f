/*
 * Turns navigation requests into Event values on LiveData for the screen to observe, and reports
 * an OTT launch to analytics with the stored collect-store code.
 */
package orders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics3.AnalyticsEvent
import app.di.prefs.CollectStoreState
import app.events.Event
import analytics.CompositeAnalyticsTracker
import javax.inject.Inject

class OrderViewModel @Inject constructor(
    private val ottStorage: CollectStoreState,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
) : ViewModel() {
    private val _messages = MutableLiveData<Event<Unit>>()
    val messages: LiveData<Event<Unit>> = _messages

    private val _events = MutableLiveData<Event<OrderDestination>>()
    val events: LiveData<Event<OrderDestination>> = _events

    fun showSelectTable() {
        // Assigning value must happen on the main thread; LiveData offers postValue for other
        // threads.
        _events.value = Event(OrderDestination.SELECT_TABLE)
    }

    fun showOrders() {
        _events.value = Event(OrderDestination.ORDERS)
    }

    fun trackOttSession() {
        // The code is read at call time, so the event carries whatever is stored at that moment.
        compositeAnalyticsTracker.track(AnalyticsEvent.OttLaunched(ottStorage.collectStoreCode))
    }
}
