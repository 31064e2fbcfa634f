/*
 * Wraps each selected time-slot index and each reset request in an Event and posts it on its own
 * LiveData. It holds no other state and does not check the index.
 */
package app.di.fulfilment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events.Event

class TimeSlotIndexViewModel : ViewModel() {

    private val timeSlotIndexEvents = MutableLiveData<Event<Int>>()
    val timeSlotIndex: LiveData<Event<Int>> = timeSlotIndexEvents

    private val refreshEvents = MutableLiveData<Event<Unit>>()
    val refresh: LiveData<Event<Unit>> = refreshEvents

    fun reset() {
        refreshEvents.value = Event(Unit)
    }

    fun selectTimeSlot(index: Int) {
        timeSlotIndexEvents.value = Event(index)
    }
}
