/*
 * Signals clicks: each emit call posts a new Event wrapping Defaults to events, which observers
 * read as LiveData.
 */
package app.ui.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events.Event
import app.store2.Defaults

class ClickEventViewModel : ViewModel() {

    private val eventsMutable = MutableLiveData<Event<Defaults>>()
    val events: LiveData<Event<Defaults>> = eventsMutable

    fun emit() {
        eventsMutable.postValue(Event(Defaults))
    }
}
