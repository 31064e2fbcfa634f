/*
 * Tells the screen to finish: each confirm tap sets a LiveData to Unit, which the screen observes.
 * setValue requires the tap to arrive on the main thread.
 */
package expressconfirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** The express confirmation (the code is with the points service): confirming closes the screen. */
class ExpressConfirmationViewModel @Inject constructor() : ViewModel() {

    private val finishEvent = MutableLiveData<Unit>()

    fun finishEvent(): LiveData<Unit> = finishEvent

    fun onConfirmClicked() {
        finishEvent.value = Unit
    }
}
