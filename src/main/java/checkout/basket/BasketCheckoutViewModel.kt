/*
 * Bridges a coredux store of basket state to LiveData for a checkout screen, and turns user input
 * into store actions. The store pushes each new BasketState into invoke, which maps it to a
 * payment step, forwards checkout sub-states to message, warning, dialog and placed-order streams,
 * and then caches the state. Click, 3DS error and payment methods read that cached state, so they
 * need at least one state from the store first. The store subscription lasts from construction
 * until onCleared.
 */
package checkout.basket

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.basket.BasketAction
import app.basket.BasketError
import app.basket.BasketState
import app.basket.selectedFulfilmentMethod
import app.cart2.DeliverySelectionResolver
import app.commerce.error.CartError
import app.events.Event
import app.payment.BasketStateDispatcher
import app.store2.Defaults
import basket.FulfilmentAnalyticsTracker
import error.ErrorSource
import app.coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import com.freeletics.coredux.Store
import checkout2.PaymentStep
import checkout2.PaymentStepMapper
import logging.Logger
import uk.co.brilevia.costa.costa.domain.feature.commerce.exception.CommerceException
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.coremodule.model.OrderStore
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.uimodule.widget.ProgressButton

/**
 * ViewModel that subscribes to [BasketState] changes and dispatches [BasketAction]s,
 * including errors raised during 3DS payment.
 */
internal class BasketCheckoutViewModel @Inject constructor(
    private val store: Store<BasketState, BasketAction>,
    private val paymentModalButtonStateMapper: PaymentStepMapper,
    private val sendFulfilmentMethodAnalyticsUseCase: FulfilmentAnalyticsTracker,
    private val getStoreSelectionTypeForCartUseCase: DeliverySelectionResolver,
    coroutineContextProvider: CoroutineContextProvider,
    private val placeOrderBasketActionUseCase: BasketStateDispatcher
) : ViewModel(),
    (BasketState) -> Unit {

    // Properties and init blocks
    private val mutableTextRes = MutableLiveData<Int>()
    /**
     * Only written when the mapped step has a text resource, so it keeps the last id when a step
     * has none; an equal id is not re-emitted.
     */
    val textRes: LiveData<Int> = mutableTextRes.distinctUntilChanged()

    private val mutableOpenPaymentEvent = MutableLiveData<Event<Defaults>>()
    /**
     * Written only by onPlaceOrderClick, when the current step is ADD_PAYMENT_CARD.
     */
    val openPaymentEvent: MutableLiveData<Event<Defaults>> = mutableOpenPaymentEvent

    // Live data for the payment button state
    private val mutableButtonState = MutableLiveData(PaymentStep.LOADING)
    // Debounced so that only the last of several quickly following button states is emitted
    val buttonState: LiveData<ProgressButton.ButtonState> = mutableButtonState.map {
        // Every step except LOADING maps to STATE_ENABLED, so PLACE_ORDER_EAT_IN followed by
        // FREE_WITH_VOUCHER yields ENABLED twice, and the flow's distinctUntilChanged drops the
        // second. Steps not listed throw while mapping.
        when (it) {
            PaymentStep.ADD_PAYMENT_CARD -> ProgressButton.ButtonState.STATE_ENABLED
            PaymentStep.PLACE_ORDER_POINTS_EAT_IN,
            PaymentStep.PLACE_ORDER_POINTS_TAKE_AWAY -> ProgressButton.ButtonState.STATE_ENABLED
            PaymentStep.PLACE_ORDER_EAT_IN,
            PaymentStep.PLACE_ORDER_TAKE_AWAY -> ProgressButton.ButtonState.STATE_ENABLED
            PaymentStep.FREE_WITH_VOUCHER -> ProgressButton.ButtonState.STATE_ENABLED
            PaymentStep.LOADING -> ProgressButton.ButtonState.STATE_LOADING
            else -> throw IllegalArgumentException("Unknown paymentModalButtonState $it")
        }
    }.asFlow().debounce(100).distinctUntilChanged()
        .asLiveData(coroutineContextProvider.context())

    private val mutableMessage = MutableLiveData<String>()
    /**
     * Carries the DeviceDataCollection html; an identical string set again is dropped before it is
     * wrapped in a new Event.
     */
    val message: LiveData<Event<String>> = mutableMessage.distinctUntilChanged()
        .map { Event(it) }

    private val mutableWarningMessage = MutableLiveData<String>()
    /**
     * Carries the SecurePaymentAuthentication url, deduplicated the same way as message.
     */
    val warningMessage: LiveData<Event<String>> = mutableWarningMessage.distinctUntilChanged()
        .map { Event(it) }

    private val mutableSelectionType = MutableLiveData<Event<SelectionType>>()
    val selectionType: LiveData<Event<SelectionType>> = mutableSelectionType

    private val mutableCommerceModel = MutableLiveData<PlacedOrder>()
    /**
     * Deduplication depends on PlacedOrder equality, so an equal order set twice reaches observers
     * once.
     */
    val commerceModel: LiveData<Event<PlacedOrder>> = mutableCommerceModel.distinctUntilChanged()
        .map { Event(it) }

    private val mutableDialogAction = MutableLiveData<Event<(() -> Unit)>>()
    /**
     * Carries the deferred order-placed action, which the observer runs once the missed-timeslot
     * dialog is handled.
     */
    val dialogAction: LiveData<Event<(() -> Unit)>> = mutableDialogAction.distinctUntilChanged()

    // Local copies of objects passed down through the basket state changes via subscription
    private lateinit var basketState: BasketState

    // Init block
    init {
        // Subscribing before dispatching lets this view model receive the states that follow
        // RetryPayment.
        store.subscribe(this)
        store.dispatch(BasketAction.RetryPayment)
    }

    // Lifecycle hooks
    override fun onCleared() {
        // Stops the store from pushing states into this view model after it is cleared.
        store.unsubscribe(this)
        super.onCleared()
    }

    // Private helper functions
    private fun updateButtonState(state: BasketState) {
        // The raw step feeds onPlaceOrderClick, while observers see it through the debounced
        // buttonState.
        val paymentStep = paymentModalButtonStateMapper.map(state)
        mutableButtonState.value = paymentStep
        // The text resource may be null
        paymentStep.textRes?.toInt()?.let { resId ->
            mutableTextRes.value = resId
        }
    }

    private fun handleCheckoutState(state: BasketState) {
        with(state.checkoutState) {
            when (this) {
                is BasketState.CheckoutState.DeviceDataCollection -> {
                    mutableMessage.value = html
                }
                is BasketState.CheckoutState.SecurePaymentAuthentication -> {
                    mutableWarningMessage.value = url
                }
                is BasketState.CheckoutState.OrderPlaced -> {
                    // basketState still holds the previous state, because onBasketStateChanged
                    // assigns it only after this call; two OrderPlaced states in a row therefore
                    // emit once.
                    if (::basketState.isInitialized &&
                        basketState.checkoutState is BasketState.CheckoutState.OrderPlaced
                    ) {
                        return // Debouncing order placed event
                    }
                    // Deferred in a lambda so the dialog path can publish the order later instead
                    // of at once.
                    val showOrderPlacedAction = {
                        mutableCommerceModel.value = placedOrder
                    }
                    // With a missed timeslot the action goes to dialogAction; otherwise
                    // commerceModel is set immediately.
                    if (shouldShowMissedTimeslotDialog) {
                        mutableDialogAction.value = Event(showOrderPlacedAction)
                    } else {
                        showOrderPlacedAction()
                    }
                }
                else -> {
                    // Other checkout states change no LiveData.
                    Logger.d("Unsupported checkout state $this")
                    return
                }
            }
        }
    }

    private fun sendFulfilmentAnalytics() {
        // Reads the cached state, so it throws if no state has arrived yet.
        val fulfilmentMethod = basketState.selectedFulfilmentMethod()
        sendFulfilmentMethodAnalyticsUseCase.trackFulfilmentChanged(
            fulfilmentMethod = fulfilmentMethod,
            isGooglePay = basketState.paymentMethod is BasketState.PaymentMethod.GPay
        )
    }

    /**
     * Throws IllegalArgumentException with this message when the state has no order store.
     */
    private fun getOrderStore(): OrderStore =
        requireNotNull(basketState.orderStore) { "BasketState's orderStore cannot be null." }

    // Public functions
    fun onBasketStateChanged(newState: BasketState) {
        // Order matters: handleCheckoutState compares against the previous state, which is only
        // replaced on the next line.
        updateButtonState(newState)
        handleCheckoutState(newState)
        basketState = newState
    }

    /**
     * Redirects to [onBasketStateChanged], so that this view model can subscribe to the store directly.
     */
    override fun invoke(p1: BasketState) {
        // Lets store.subscribe take this view model as its (BasketState) -> Unit listener.
        onBasketStateChanged(p1)
    }

    fun onPlaceOrderClick() {
        // Decides by the latest raw step, not the debounced button, so a click inside the 100 ms
        // window acts on the newest step. Before the mapper's first result the step is LOADING,
        // which falls to the exception branch.
        when (mutableButtonState.value) {
            PaymentStep.ADD_PAYMENT_CARD -> {
                mutableOpenPaymentEvent.value = Event(Defaults)
            }
            PaymentStep.PLACE_ORDER_POINTS_EAT_IN,
            PaymentStep.PLACE_ORDER_POINTS_TAKE_AWAY,
            PaymentStep.PLACE_ORDER_EAT_IN,
            PaymentStep.PLACE_ORDER_TAKE_AWAY,
            PaymentStep.FREE_WITH_VOUCHER -> {
                // Analytics are sent before dispatching, using the same cached state.
                sendFulfilmentAnalytics()
                placeOrderBasketActionUseCase.dispatchBasketState(basketState, orderStore = getOrderStore())
            }
            else -> throw IllegalAccessException("Unsupported basketButtonState ${mutableButtonState.value}")
        }
    }

    /**
     * DATA_CASH becomes a challenge error; the other sources become session-creation errors that
     * differ only in their message.
     */
    fun onPayment3dsError(payment3dsError: ErrorSource) {
        val error = when (payment3dsError) {
            ErrorSource.DATA_CASH -> BasketError.ErrorSecurePaymentChallenge(
                CommerceException(CartError.DataCashError("DataCash error"))
            )
            ErrorSource.GENERIC_API -> BasketError.ErrorCreatingSecurePaymentSession(
                CommerceException(CartError.GenericError("API error"))
            )
            ErrorSource.WEB_VIEW -> BasketError.ErrorCreatingSecurePaymentSession(
                CommerceException(CartError.GenericError("WebView error"))
            )
            ErrorSource.UNKNOWN -> BasketError.ErrorCreatingSecurePaymentSession(
                CommerceException(CartError.GenericError("Unknown error"))
            )
        }
        // Any resulting state comes back through invoke like every other store update.
        store.dispatch(BasketAction.BasketErrorAction(error))
    }

    fun submitPayment() {
        // Uses the card selected in the last cached state, and needs a non-null order store.
        store.dispatch(BasketAction.PlaceCardPaymentOrder(getOrderStore(), basketState.selectedCard))
    }
}
