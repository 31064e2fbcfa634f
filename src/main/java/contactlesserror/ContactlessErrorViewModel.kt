/*
 * Turns one ContactlessError into the screen's state and turns its retry tap into a single
 * navigation signal. setError sets the title and button text, tracks a timeout, and routes a
 * network error's cause to one of two error streams. onRetry then picks home, scanner, resend or
 * dismiss from the stored error. Each output is a private MutableLiveData exposed read-only
 * through a getter function.
 */
package contactlesserror

import analytics.CompositeAnalyticsTracker
import analytics3.AnalyticsEvent
import analytics3.ScreenState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events.Event
import app.resources6.ResourceIdsSecondary
import errors2.GlobalError
import errors2.GlobalErrorHandler
import javax.inject.Inject
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ContactlessOrder
import uk.co.brilevia.costa.costa.features.contactlessexpress.ContactlessError
import uk.co.brilevia.costa.costa.features.contactlessexpress.RetryDestination
import uk.co.renmerex.coremodule.domain.exception.CostaException

/**
 * The contactless flow's error screen (ContactlessErrorFragment): its title is the error's message and
 * its one action says what retry does. An unsupported machine goes home; a timed-out flow starts again
 * from the scanner; a network error goes back where its retry destination says (the order sent again,
 * or the menu loaded again). The cause of a network error is also shown as the app shows errors: a
 * service error through the global error handler, any other in the error dialog.
 */
class ContactlessErrorViewModel @Inject constructor(
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val globalErrorHandler: GlobalErrorHandler,
) : ViewModel() {

    /**
     * Stored by setError and read by onRetry. A retry before any setError throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var error: ContactlessError

    /**
     * Both title and actionText hold string resource ids, not text.
     */
    private val title = MutableLiveData<Int>()
    private val actionText = MutableLiveData<Int>()
    private val navigateToRetry = MutableLiveData<Event<Unit>>()
    private val openHome = MutableLiveData<Event<Unit>>()
    private val navigateToOrder = MutableLiveData<Event<ContactlessOrder>>()
    private val openScanner = MutableLiveData<Event<Unit>>()
    private val errors = MutableLiveData<Event<Throwable>>()
    private val uiErrors = MutableLiveData<Event<GlobalError>>()

    fun titleText(): LiveData<Int> = title
    fun actionButtonText(): LiveData<Int> = actionText
    fun navigateToRetryEvent(): LiveData<Event<Unit>> = navigateToRetry
    fun openHomeEvent(): LiveData<Event<Unit>> = openHome
    fun navigateToOrderEvent(): LiveData<Event<ContactlessOrder>> = navigateToOrder
    fun openScannerEvent(): LiveData<Event<Unit>> = openScanner
    fun errorEvent(): LiveData<Event<Throwable>> = errors
    fun uiErrorEvent(): LiveData<Event<GlobalError>> = uiErrors

    fun setError(error: ContactlessError) {
        // Nothing ignores a repeat: every call replaces the stored error and emits its error
        // events again.
        this.error = error
        title.value = error.errorMessageRes
        // This when is used as a value over the sealed error with no else. A new ContactlessError
        // subtype will not compile until it gets button text here.
        actionText.value = when (error) {
            ContactlessError.UnsupportedError -> ResourceIdsSecondary.contactlessErrorHome
            ContactlessError.UnknownError -> ResourceIdsSecondary.contactlessErrorRescan
            is ContactlessError.NetworkError -> ResourceIdsSecondary.contactlessErrorRetry
        }
        // Only a timeout is tracked, and only a network error emits an error event. An unsupported
        // machine falls to else and just shows its title and button.
        when (error) {
            ContactlessError.UnknownError -> compositeAnalyticsTracker.track(ScreenState.ExpressTimeout)
            is ContactlessError.NetworkError -> with(error.throwable) {
                // A CostaException is converted to a GlobalError for the shared handling, while
                // any other Throwable goes out unchanged on errors.
                if (this is CostaException) uiErrors.value = Event(globalErrorHandler.toGlobalError(this))
                else errors.value = Event(this)
            }
            else -> Unit
        }
    }

    fun onRetry() {
        // Copying the lateinit property into a local lets the compiler smart-cast it to
        // NetworkError in that branch.
        when (val error = error) {
            ContactlessError.UnsupportedError -> openHome.value = Event(Unit)
            ContactlessError.UnknownError -> {
                // The reconnect is tracked before the scanner signal is sent.
                compositeAnalyticsTracker.track(AnalyticsEvent.ExpressTimeoutReconnect)
                openScanner.value = Event(Unit)
            }
            is ContactlessError.NetworkError -> when (val destination = error.retryDestination) {
                is RetryDestination.GoToPlaceOrder -> {
                    // Retrying a send re-emits the order kept in the destination, tracking its
                    // machine and site ids first.
                    val order = destination.contactlessOrder
                    compositeAnalyticsTracker.track(AnalyticsEvent.ContactlessPlaceOrderRetry(order.machineId, order.machineSiteId))
                    navigateToOrder.value = Event(order)
                }
                is RetryDestination.DismissDestination -> navigateToRetry.value = Event(Unit)
            }
        }
    }
}
