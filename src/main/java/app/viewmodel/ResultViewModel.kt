/*
 * Lets callers signal an empty result: postEmpty wraps Defaults in an Event and posts it to
 * observers of result.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.events.Event
import app.store2.Defaults

class ResultViewModel : ViewModel() {
    /**
     * Only this class writes; observers get the read-only result view.
     */
    private val mutableResult = MutableLiveData<Event<Defaults>>()
    val result: LiveData<Event<Defaults>> = mutableResult

    fun postEmpty(){
        // postValue works from any thread and delivers on the main thread.
        mutableResult.postValue(Event(Defaults))
    }
}
