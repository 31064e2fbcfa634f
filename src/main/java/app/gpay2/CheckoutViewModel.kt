/*
 * Connects the basket Store to the Google Pay checkout screen by subscribing to state changes,
 * keeping the latest BasketState and turning it into loading, payment, order and missed-timeslot
 * LiveData. Callbacks from the payment flow travel the other way, as BasketActions dispatched to
 * the Store: an order placed with the received token, or an error action. Subscription starts in
 * init, which also dispatches RetryPayment, and ends in onCleared.
 */
package app.gpay2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.basket.BasketAction
import javax.inject.Inject
import app.basket.BasketError
import app.basket.BasketState
import app.basket.isNotLockedAndNotLoading
import app.basket.selectedFulfilmentMethod
import app.events.Event
import basket.FulfilmentAnalyticsTracker
import com.google.android.gms.common.api.Status
import com.freeletics.coredux.Store
import logging.Logger
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.coremodule.model.OrderStore
import java.math.BigDecimal

internal class CheckoutViewModel
@Inject constructor(
    private val store: Store<BasketState, BasketAction>,
    private val sendFulfilmentMethodAnalyticsUseCase: FulfilmentAnalyticsTracker
) : ViewModel(), (BasketState) -> Unit {

    // Holds the most recent state from the Store and stays null until the first callback, so
    // getOrderStore and onGooglePayClicked throw before then.
    private var state: BasketState? = null

    private fun getOrderStore(): OrderStore =
        requireNotNull(state?.orderStore) { "BasketState's orderStore cannot be null." }

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutablePayment = MutableLiveData<Event<BigDecimal>>()
    val payment: LiveData<Event<BigDecimal>> = mutablePayment

    private val mutableOrder = MutableLiveData<PlacedOrder>()

    // distinctUntilChanged stops the same PlacedOrder from being wrapped in a fresh Event and
    // delivered again.
    val order: LiveData<Event<PlacedOrder>> = mutableOrder.distinctUntilChanged().map(::Event)

    private val mutableGpayEvent: MutableLiveData<Event<() -> Unit>> = MutableLiveData()

    val gpayEvent: LiveData<Event<() -> Unit>> = mutableGpayEvent.distinctUntilChanged()

    init {
        store.subscribe(this)
        store.dispatch(BasketAction.RetryPayment)
    }

    // handleCheckoutState must run before state is overwritten, because it compares the new
    // checkout state with the previous one.
    fun onStateChanged(newState: BasketState) {
        handleCheckoutState(newState)
        state = newState
        updateLoading(newState)
    }

    private fun updateLoading(newState: BasketState) {
        // Loading is true whenever the basket is locked or still loading.
        mutableLoading.value = !newState.isNotLockedAndNotLoading()
    }

    private fun handleCheckoutState(newState: BasketState) {
        when (val checkoutState = newState.checkoutState) {
            is BasketState.CheckoutState.ConfirmStoreSelection,
            is BasketState.CheckoutState.SecurePaymentAuthentication,
            is BasketState.CheckoutState.DeviceDataCollection,
            null -> Logger.debug("Unsupported checkout state $checkoutState")
            is BasketState.CheckoutState.OrderPlaced -> {
                // If the previous state was already OrderPlaced, this one was handled before, so
                // repeated OrderPlaced states publish the order only once.
                if (state?.checkoutState is BasketState.CheckoutState.OrderPlaced) {
                    return // return early because order already placed and already handled
                }

                val setOrderValue = { mutableOrder.value = checkoutState.placedOrder }
                // When the missed-timeslot dialog is needed, the order is not published yet: the
                // lambda goes to the screen and runs only when the dialog invokes it.
                if (checkoutState.shouldShowMissedTimeslotDialog) {
                    mutableGpayEvent.value = Event(setOrderValue)
                } else {
                    setOrderValue.invoke()
                }
            }
        }
    }

    // Lets this view model act as the Store subscriber itself, with every state routed through
    // onStateChanged.
    override fun invoke(newState: BasketState) = onStateChanged(newState)

    fun onGooglePayClicked() {
        // Emits the basket total as a one-shot Event, which the screen turns into a Google Pay
        // request.
        mutablePayment.value = Event(requireNotNull(state) { "BasketState cannot be null if GPay was clicked!" }.total)

        sendFulfilmentMethodAnalyticsUseCase.trackFulfilmentChanged(state?.selectedFulfilmentMethod(), true)
    }

    fun onGPayRequestFailed(status: Status?) {
        Logger.debug("Failed to request payment from GPay $status")
        // A null Status produces a failure with a null statusCode.
        val error = GPayRequestPaymentFailure(statusCode = status?.statusCode)
        store.dispatch(BasketAction.BasketErrorAction(BasketError.ErrorRequestingGPayPayment(error)))
    }

    fun onTokenReceived(token: String) {
        // Throws if the current state has no orderStore, so a token arriving before such a state
        // is set fails here.
        store.dispatch(BasketAction.PlaceGPayOrder(getOrderStore(), token))
    }

    fun onResponseError(throwable: Throwable) {
        Logger.error(throwable, "Failed to parse response from GPay $throwable")
        store.dispatch(BasketAction.BasketErrorAction(BasketError.ErrorGPayResponseParseFailure(throwable)))
    }

    override fun onCleared() {
        store.unsubscribe(this)
        super.onCleared()
    }
}
