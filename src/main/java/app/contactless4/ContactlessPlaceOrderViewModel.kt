/*
 * Drives the contactless place-order screen: placeOrder fetches a token, remembers the order, and
 * launches a coroutine that sends it through SendContactlessOrderUseCase. Progress is published as
 * LiveData resource IDs and flags, first reset to a sending state and then switched to the sent
 * state on success. Failures are tracked to analytics and turned into a one-shot error event with
 * a retry destination. The later button handlers read the remembered order for their analytics, so
 * placeOrder must have run first.
 */
package app.contactless4

import javax.inject.Inject
import analytics3.AnalyticsEvent
import analytics3.ScreenState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contactless.GetContactlessTokenUseCase
import app.events.Event
import app.resources6.ResourceIdsGroupFour
import app.resources6.ResourceIdsSecondary
import factory.ErrorCodeMapper
import kotlinx.coroutines.launch
import analytics.CompositeAnalyticsTracker
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ContactlessOrder
import uk.co.brilevia.costa.costa.features.contactlessexpress.ContactlessError
import uk.co.brilevia.costa.costa.features.contactlessexpress.RetryDestination

class ContactlessPlaceOrderViewModel @Inject constructor(
    private val sendContactlessOrderUseCase: SendContactlessOrderUseCase,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val getContactlessTokenUseCase: GetContactlessTokenUseCase
) : ViewModel() {
    /**
     * Holds the order and fetched token; once initialised, it marks that the order has already
     * been sent or attempted.
     */
    private lateinit var data: Pair<ContactlessOrder, String>
    /**
     * Becomes true only after a send completes without throwing.
     */
    private var loyaltyOrder = false

    private val titleResId = MutableLiveData<Int>()
    val title: LiveData<Int> = titleResId

    private val subtitleResId = MutableLiveData<Int>()
    val subtitle: LiveData<Int> = subtitleResId

    private val messageResId = MutableLiveData<Int>()
    val message: LiveData<Int> = messageResId

    private val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    private val buttonState = MutableLiveData<Boolean>()
    val buttonEnabled: LiveData<Boolean> = buttonState

    private val retryState = MutableLiveData<Boolean>()
    val showRetry: LiveData<Boolean> = retryState

    private val _errorEvent = MutableLiveData<Event<ContactlessError>>()
    val errorEvent: LiveData<Event<ContactlessError>> = _errorEvent

    private val _retryEvent = MutableLiveData<Event<Unit>>()
    val retryEvent: LiveData<Event<Unit>> = _retryEvent

    private val _navigateEvent = MutableLiveData<Event<Unit>>()
    val navigateEvent: LiveData<Event<Unit>> = _navigateEvent

    private val _orderSentEvent = MutableLiveData<Event<Unit>>()
    val orderSentEvent: LiveData<Event<Unit>> = _orderSentEvent

    fun getLoyaltyOrder(): Boolean = loyaltyOrder

    fun placeOrder(contactlessOrder: ContactlessOrder) {
        // The order is only sent once per view model
        if (!::data.isInitialized) {
            // The token is fetched even when the order carries its own machine token, which then
            // overrides it at send time.
            val token = getContactlessTokenUseCase.getToken()
            data = Pair(contactlessOrder, token)
            sendOrder(contactlessOrder, token)
        }
    }

    private fun sendOrder(contactlessOrder: ContactlessOrder, token: String) {
        viewModelScope.launch {
            try {
                // Each attempt starts from the sending state, clearing the loading, button and
                // retry flags.
                resetState()
                compositeAnalyticsTracker.trackScreen(
                    ScreenState.ExpressOrderSending(
                        contactlessOrder.machineId,
                        contactlessOrder.machineSiteId
                    )
                )
                // A machine-specific token, when present, wins over the fetched token.
                val tokenToUse = contactlessOrder.machineToken ?: token
                sendContactlessOrderUseCase.sendOrder(contactlessOrder, tokenToUse)

                // The order-sent event fires before the UI state flips to sent and before success
                // analytics are tracked.
                _orderSentEvent.value = Event(Unit)
                loyaltyOrder = true

                // The order's machineLoyalty flag decides whether the retry option is shown in the
                // sent state.
                setLoadingState(contactlessOrder.machineLoyalty)
                trackOrderPlaced(contactlessOrder)
            } catch (e: Exception) {
                // Any exception, including one from the send call, lands here; it is mapped to an
                // error code used by both the error screen and the failure event.
                val errorCode = ErrorCodeMapper.mapExceptionToCode(e)
                compositeAnalyticsTracker.trackScreen(
                    ScreenState.ExpressOrderError(
                        errorCode,
                        contactlessOrder.machineId,
                        contactlessOrder.machineSiteId
                    )
                )
                compositeAnalyticsTracker.trackEvent(
                    AnalyticsEvent.ContactlessPlaceOrderFailed(
                        errorCode,
                        contactlessOrder.machineId,
                        contactlessOrder.machineSiteId
                    )
                )

                // The retry destination carries the same order so the user can go back to placing
                // it.
                val error = ContactlessError.NetworkError(e, RetryDestination.GoToPlaceOrder(contactlessOrder), ResourceIdsSecondary.sendOrderError)
                _errorEvent.value = Event(error)
            }
        }
    }

    private fun trackOrderPlaced(order: ContactlessOrder) {
        compositeAnalyticsTracker.trackEvent(AnalyticsEvent.ContactlessPlaceOrderSent(order))
        compositeAnalyticsTracker.trackScreen(ScreenState.ExpressOrderSent(order))
    }

    private fun resetState() {
        titleResId.value = ResourceIdsGroupFour.sendingOrderTitle
        messageResId.value = ResourceIdsSecondary.sendingOrderMessage
        loadingState.value = false
        buttonState.value = false
        retryState.value = false
    }

    private fun setLoadingState(showRetry: Boolean) {
        subtitleResId.value = ResourceIdsGroupFour.orderSentSubtitle
        messageResId.value = ResourceIdsSecondary.orderSentMessage
        loadingState.value = true
        buttonState.value = true
        retryState.value = showRetry
    }

    /**
     * Reads data, so calling this before placeOrder throws UninitializedPropertyAccessException;
     * the same holds for trackOrderCancelled.
     */
    fun trackOrderStarted() {
        _retryEvent.value = Event(Unit)
        compositeAnalyticsTracker.trackEvent(
            AnalyticsEvent.ContactlessPlaceOrderGotIt(data.first.machineId, data.first.machineSiteId)
        )
    }

    fun trackOrderCancelled() {
        _navigateEvent.value = Event(Unit)
        compositeAnalyticsTracker.trackEvent(
            AnalyticsEvent.ContactlessPlaceOrderOrderAgain(data.first.machineId, data.first.machineSiteId)
        )
    }
}
