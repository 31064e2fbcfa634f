/*
 * Starts the contactless timeout as soon as the view model is created and reports its expiry
 * through timeUp. Clearing the view model stops the timer and discards the stored token.
 */
package app.contactless

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class ContactlessViewModel @Inject constructor(
    private val contactlessTimeout: ContactlessTimeout,
    private val clearContactlessScannedTokenUseCase: ClearContactlessTokenUseCase
) : ViewModel() {

    private val mutableTimeUp = MutableLiveData<Unit>()
    val timeUp: LiveData<Unit> = mutableTimeUp

    /**
     * The timer runs in viewModelScope, which uses the main dispatcher, so setting value directly
     * from the callback is allowed.
     */
    init {
        contactlessTimeout.startTimeoutTimer(viewModelScope) {
            mutableTimeUp.value = Unit
        }
    }

    override fun onCleared() {
        contactlessTimeout.cancelTimer()
        clearContactlessScannedTokenUseCase.clearToken()
        super.onCleared()
    }

    fun cancelTimeout() {
        contactlessTimeout.cancelTimer()
    }
}
