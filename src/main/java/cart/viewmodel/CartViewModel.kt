/*
 * Tracks the machine scan selection screen once on creation, then exposes three LiveData event
 * streams. Each notify method records its own analytics event before emitting a new Unit event, so
 * the UI reacts only after tracking.
 */
package cart.viewmodel

import analytics3.AnalyticsEvent
import analytics3.ScreenState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events.Event
import analytics.CompositeAnalyticsTracker

class CartViewModel(
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker
): ViewModel() {

    /**
     * Kotlin runs initialisers in declaration order, so this block runs before the LiveData fields
     * below exist and must not touch them.
     */
    init {
        compositeAnalyticsTracker.trackScreen(ScreenState.MachineScanSelection)
    }

	private val _firstEventLiveData = MutableLiveData<Event<Unit>>()
	val firstEvents: LiveData<Event<Unit>> get() = _firstEventLiveData

	private val _secondEventLiveData = MutableLiveData<Event<Unit>>()
	val secondEvents: LiveData<Event<Unit>> get() = _secondEventLiveData

	private val _thirdEventLiveData = MutableLiveData<Event<Unit>>()
	val thirdEvents: LiveData<Event<Unit>> get() = _thirdEventLiveData

	/**
	 * Assigning value directly means each notify method must be called on the main thread.
	 */
	fun notifyThirdEvent() {
	    compositeAnalyticsTracker.trackEvent(AnalyticsEvent.ScanLeafletLoyalty)
		_thirdEventLiveData.value = Event(Unit)
	}

	fun notifySecondEvent() {
	    compositeAnalyticsTracker.trackEvent(AnalyticsEvent.ScanSelectLoyalty)
		_secondEventLiveData.value = Event(Unit)
	}

	fun notifyFirstEvent() {
	    compositeAnalyticsTracker.trackEvent(AnalyticsEvent.ScanSelectContactless)
		_firstEventLiveData.value = Event(Unit)
	}

}
