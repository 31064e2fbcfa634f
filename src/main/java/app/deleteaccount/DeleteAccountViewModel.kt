/*
 * Drives the account-deletion screen through LiveData. Page visibility, the enabled flag and the
 * loading flag all feed one MediatorLiveData, which turns them into a progress-button state. A
 * delete tap runs the use case in viewModelScope. On success it hides the page, posts a one-shot
 * result and stores that the page is no longer enabled. Any failure goes to a coroutine exception
 * handler, which routes the error to one of two LiveData streams by type.
 */
package app.deleteaccount

import analytics2.ScreenName as ScreenState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.DeleteAccountUseCase
import analytics.AnalyticsEvent
import analytics.CompositeAnalyticsTracker
import app.di.prefs.DeleteAccountPageStore
import app.events.Event
import errors2.GlobalError
import errors2.GlobalErrorHandler
import javax.inject.Inject
import errors.NoInternetExceptionMapper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import uk.co.renmerex.coremodule.domain.exception.CostaException
import uk.co.renmerex.coremodule.domain.exception.isNoInternet
import uk.co.renmerex.uimodule.widget.ProgressButton

class DeleteAccountViewModel @Inject constructor(
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val deleteAccountErrorMapper: DeleteAccountErrorMapper,
    private val showDeleteAccountPageStorage: DeleteAccountPageStore,
    private val globalErrorHandler: GlobalErrorHandler,
    private val noInternetExceptionMapper: NoInternetExceptionMapper
) : ViewModel() {

    /**
     * Written by setEnabled. It is read only inside refreshButtonState, so it is the single input
     * for choosing between the enabled and disabled states.
     */
    private val enabledResult = MutableLiveData<Event<Boolean>>()

    private val loadingState = MutableLiveData<Boolean>()

    private val deleteResult = MutableLiveData<Event<Unit>>()
    val deleteResultLive: LiveData<Event<Unit>> = deleteResult

    private val pageVisibility = MutableLiveData<Boolean>()
    val pageVisibilityLive: LiveData<Boolean> = pageVisibility

    /**
     * Each source below recomputes the button state when that source changes. As a
     * MediatorLiveData, it only listens to its sources while the button state itself has an active
     * observer.
     */
    private val buttonState = MediatorLiveData<ProgressButton.ButtonState>()
    val buttonStateLive: LiveData<ProgressButton.ButtonState> = buttonState

    private val errorResult = MutableLiveData<Event<GlobalError?>>()
    val errorResultLive: LiveData<Event<GlobalError?>> = errorResult

    private val globalErrorResult = MutableLiveData<Event<Throwable?>>()
    val globalErrorResultLive: LiveData<Event<Throwable?>> = globalErrorResult

    init {
        buttonState.addSource(pageVisibilityLive) {
            if (pageVisibilityLive.value == true) {
                refreshButtonState()
            } else {
                // When the page is not visible the button is always disabled, whatever the enabled
                // flag says.
                buttonState.setValue(ProgressButton.ButtonState.STATE_DISABLED)
            }
        }

        buttonState.addSource(enabledResult) {
            refreshButtonState()
        }

        // Loading wins while true. When it turns false, the state falls back to the enabled flag.
        // For example, after a failed delete it returns to enabled if setEnabled(true) was the
        // last call.
        buttonState.addSource(loadingState) {
            if (loadingState.value == true) {
                buttonState.setValue(ProgressButton.ButtonState.STATE_LOADING)
            } else {
                refreshButtonState()
            }
        }
        // This posts instead of setting the value, so the visibility source above runs on the main
        // thread later, not during construction.
        pageVisibility.postValue(
            showDeleteAccountPageStorage.isDeleteAccountPageEnabled
        )

        compositeAnalyticsTracker.trackScreen(ScreenState.AccountDeletion)
    }

    fun onDeleteAccountClicked() {
        compositeAnalyticsTracker.trackEvent(AnalyticsEvent.DeleteAccountTapped)
        // The handler catches anything thrown by the use case. onError then clears loading,
        // because the lines after execute are skipped on failure.
        viewModelScope.launch(object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) =
                onError(exception)
        }) {
            loadingState.postValue(true)
            deleteAccountUseCase.execute()
            loadingState.postValue(false)
            // Hiding the page also forces the button to disabled through the visibility source.
            pageVisibility.postValue(false)
            deleteResult.postValue(Event(Unit))
            // Stored last, so the flag is cleared only after a delete that did not throw.
            showDeleteAccountPageStorage.isDeleteAccountPageEnabled = false
        }
    }

    fun setEnabled(enabled: Boolean) {
        enabledResult.postValue(Event(enabled))
    }

    /**
     * Reads only the enabled flag. An empty flag, meaning setEnabled was never called, counts as
     * disabled.
     */
    private fun refreshButtonState() {
        buttonState.setValue(
            if (enabledResult.value?.peekContent() == true) ProgressButton.ButtonState.STATE_ENABLED else ProgressButton.ButtonState.STATE_DISABLED,
        )
    }

    /**
     * Branch order matters: a CostaException that also reports no internet takes the first branch.
     */
    private fun onError(exception: Throwable) {
        loadingState.postValue(false)
        when {
            exception.isNoInternet -> {
                // If the mapper returns null, no error is posted, though loading has already been
                // reset.
                noInternetExceptionMapper.map(exception)?.let {
                    errorResult.postValue(Event(globalErrorHandler.toGlobalError(it)))
                }
            }
            exception is CostaException -> {
                val globalError = globalErrorHandler.toGlobalError(exception)
                errorResult.postValue(Event(globalError))
            }
            else -> {
                // Any other error becomes a popup throwable on the separate globalErrorResult
                // stream.
                globalErrorResult.postValue(
                    Event(
                        deleteAccountErrorMapper.map(exception)
                    )
                )
            }
        }
    }
}
