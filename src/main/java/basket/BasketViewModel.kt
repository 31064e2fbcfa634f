/*
 * Subscribes itself to the basket store in init and unsubscribes in onCleared, so every
 * BasketState arrives in invoke. invoke keeps the previous state in lastState and compares it with
 * the new one. Most outputs are one-off Event values posted only on a transition: an error that
 * changed, a checkout state just reached, or a flag just turned on. The button, banner, fulfilment
 * and badge values are recomputed on every state and filtered by distinctUntilChanged. The
 * screen's callbacks either post an Event for the fragment or dispatch a BasketAction, whose
 * resulting state comes back through invoke.
 */
package basket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.basket.BasketAction
import app.basket.BasketError
import app.basket.BasketState
import app.basket.rewards.GetUnusedVouchersFromCartCouponsUseCase
import app.cart2.DeliverySelectionResolver
import app.events.Event
import app.payment.BasketStateDispatcher
import checkout2.OrderStep
import checkout2.OrderStepMapper
import com.freeletics.coredux.Store
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentData
import errors2.GlobalError
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import resources.R
import timber.log.Timber
import uk.co.renmerex.coremodule.model.OrderStore
import uk.co.renmerex.coremodule.onboarding.Onboarding
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.uimodule.dialog.DialogConfigFragment
import uk.co.renmerex.uimodule.widget.ProgressButton

/**
 * The basket screen's view model, over the basket's store (one per NewBasketActivity).
 *
 * As the activity's view model it receives the Google Pay result: Google Pay answers the payment
 * request that GPayFragment starts (request code 26) in NewBasketActivity's onActivityResult; the
 * activity hands the result here, and GPayFragment, which shares this instance through
 * activityViewModels, passes the token, the failure status or the parse error on to the checkout.
 *
 * As BasketFragment's view model it turns the basket's states into the screen's button, dialogs and
 * navigation, and the screen's actions into the store's actions.
 */
class BasketViewModel @Inject internal constructor(
    private val store: Store<BasketState, BasketAction>,
    private val orderStepMapper: OrderStepMapper,
    private val deliverySelectionResolver: DeliverySelectionResolver,
    private val getUnusedVouchersFromCartCoupons: GetUnusedVouchersFromCartCouponsUseCase,
    private val basketStateDispatcher: BasketStateDispatcher,
) : ViewModel(), (BasketState) -> Unit {

    /**
     * Each output pairs a private MutableLiveData with a read-only view, so only this class can
     * post. Values are set with value, which LiveData permits only on the main thread.
     */
    private val mutableTokenEvent = MutableLiveData<Event<String>>()
    val tokenEvent: LiveData<Event<String>> = mutableTokenEvent

    private val mutableStatusEvent = MutableLiveData<Event<Status?>>()
    val statusEvent: LiveData<Event<Status?>> = mutableStatusEvent

    private val mutableErrorEvent = MutableLiveData<Event<Throwable>>()
    /** The Google Pay result's parse error, and the checkout's payment errors (device data, 3-D Secure, Google Pay). */
    val errorEvent: LiveData<Event<Throwable>> = mutableErrorEvent

    private val mutableMessageRes = MutableLiveData<Int>()
    /** The basket's destination when it can't show its content: the empty or the error basket. */
    val messageRes: LiveData<Int> = mutableMessageRes.distinctUntilChanged()

    private val mutableSignInEvent = MutableLiveData<Event<Unit>>()
    val signInEvent: LiveData<Event<Unit>> = mutableSignInEvent

    private val mutablePriceChangeEvent = MutableLiveData<Event<Unit>>()
    val priceChangeEvent: LiveData<Event<Unit>> = mutablePriceChangeEvent

    private val mutableShowCollectBanner = MutableLiveData<Boolean>()
    /** Whether the basket can go to checkout (the options menu's action follows it). */
    val showCollectBanner: LiveData<Boolean> = mutableShowCollectBanner.distinctUntilChanged()

    private val mutableShowFulfilment = MutableLiveData<Boolean>()
    val showFulfilment: LiveData<Boolean> = mutableShowFulfilment.distinctUntilChanged()

    private val mutableNoticeRes = MutableLiveData<Int>()
    val noticeRes: LiveData<Int> = mutableNoticeRes

    private val mutableErrorDialog = MutableLiveData<Event<Pair<Int, Int>>>()
    val errorDialog: LiveData<Event<Pair<Int, Int>>> = mutableErrorDialog

    private val mutableInfoDialog = MutableLiveData<Event<Pair<String, String>>>()
    val infoDialog: LiveData<Event<Pair<String, String>>> = mutableInfoDialog

    private val mutableNavigateEvent = MutableLiveData<Event<Unit>>()
    val navigateEvent: LiveData<Event<Unit>> = mutableNavigateEvent

    private val mutableDismissEvent = MutableLiveData<Event<Unit>>()
    val dismissEvent: LiveData<Event<Unit>> = mutableDismissEvent

    private val mutableAmendEvent = MutableLiveData<Event<Unit>>()
    /** Opens the checkout (its bottom modal). */
    val amendEvent: LiveData<Event<Unit>> = mutableAmendEvent

    /**
     * This field is not exposed. It starts at LOADING, so a button tap before the first state
     * falls into onVehicleDetailsRequested's else branch and does nothing.
     */
    private val mutableOrderStep = MutableLiveData(OrderStep.LOADING)

    private val mutableBadgeCount = MutableLiveData<Int>()
    /** The basket button's label. */
    val badgeCount: LiveData<Int> = mutableBadgeCount.distinctUntilChanged()

    private val mutableButtonState = MutableLiveData<ProgressButton.ButtonState>()
    val buttonState: LiveData<ProgressButton.ButtonState> = mutableButtonState.distinctUntilChanged()

    private val mutableVehicleEvent = MutableLiveData<Event<Unit>>()
    val vehicleEvent: LiveData<Event<Unit>> = mutableVehicleEvent

    private val mutableOnboarding = MutableLiveData<Event<Onboarding>>()
    val onboarding: LiveData<Event<Onboarding>> = mutableOnboarding

    private val mutableUnusedRewards = MutableLiveData<List<Pair<DialogConfigFragment.DialogItem, String>>>()
    val unusedRewards: LiveData<List<Pair<DialogConfigFragment.DialogItem, String>>> = mutableUnusedRewards

    private val mutableUnusedVoucherCategories = MutableLiveData<Event<List<String>>>()
    val unusedVoucherCategories: LiveData<Event<List<String>>> = mutableUnusedVoucherCategories

    private val mutableOrderStore = MutableLiveData<Event<OrderStore>>()
    /** The store the order goes to, for the user to confirm before checkout. */
    val orderStore: LiveData<Event<OrderStore>> = mutableOrderStore

    private val mutableSelection = MutableLiveData<Event<Pair<SelectionType, Boolean>>>()
    val selection: LiveData<Event<Pair<SelectionType, Boolean>>> = mutableSelection

    private val mutablePaymentNav = MutableLiveData<Event<Unit>>()
    val paymentNav: LiveData<Event<Unit>> = mutablePaymentNav

    private val mutableRefreshEvent = MutableLiveData<Event<Unit>>()
    val refreshEvent: LiveData<Event<Unit>> = mutableRefreshEvent

    private val mutableCostaError = MutableLiveData<Event<GlobalError>>()
    val costaError: LiveData<Event<GlobalError>> = mutableCostaError

    /**
     * Null until the first state arrives. Every previous?.x comparison then counts as a change,
     * and placeOrder returns without acting.
     */
    private var lastState: BasketState? = null

    init {
        // The view model itself is the subscriber, as a (BasketState) -> Unit, so onCleared must
        // unsubscribe this same reference.
        store.subscribe(this)
    }

    override fun invoke(newState: BasketState) {
        // previous is captured before lastState is overwritten; the transition checks below
        // compare against it.
        val previous = lastState
        lastState = newState
        val step = orderStepMapper.map(newState)
        mutableOrderStep.value = step
        // A step without text leaves the badge at its last value rather than clearing it.
        step.textRes?.let { mutableBadgeCount.value = it }
        // For example, LOADING gives the loading state, AMEND_ORDER a disabled button, and
        // CHECKOUT or ADD_VEHICLE_DETAILS an enabled one.
        mutableButtonState.value = when (step) {
            OrderStep.LOADING -> ProgressButton.ButtonState.STATE_LOADING
            OrderStep.AMEND_ORDER -> ProgressButton.ButtonState.STATE_DISABLED
            else -> ProgressButton.ButtonState.STATE_ENABLED
        }
        mutableShowCollectBanner.value = step == OrderStep.CHECKOUT
        mutableShowFulfilment.value = newState.basketItems.isNotEmpty()

        // Errors are compared by equality with the previous state's error. The same error carried
        // through consecutive states is reported once; if it clears and later returns, it is
        // reported again.
        if (newState.error != null && newState.error != previous?.error) onError(newState.error)
        // A loaded basket with no lines shows the empty basket.
        if (!newState.isLoading && newState.error == null && newState.orderStore != null && newState.basketItems.isEmpty()) {
            mutableMessageRes.value = R.id.emptyBasketFragment
        }
        val checkoutState = newState.checkoutState
        // Fires only on entering ConfirmStoreSelection. With showConfirmation and a known store,
        // the user is asked to confirm the store. With no confirmation needed, or no store yet,
        // the flow goes straight to payment.
        if (checkoutState != previous?.checkoutState && checkoutState is BasketState.CheckoutState.ConfirmStoreSelection) {
            val orderStore = newState.orderStore
            if (checkoutState.showConfirmation && orderStore != null) {
                mutableOrderStore.value = Event(orderStore)
            } else {
                mutablePaymentNav.value = Event(Unit)
            }
        }
        // The checkout step (ProceedCheckoutSideEffect) has the discounted cart and the cards, and
        // no unused rewards to ask about: the checkout opens.
        if (newState.checkoutBottomSheetState == BasketState.CheckoutBottomSheetState.Failed &&
            previous?.checkoutBottomSheetState != BasketState.CheckoutBottomSheetState.Failed
        ) {
            mutableAmendEvent.value = Event(Unit)
            // Dispatching Ready right away clears Failed, so the next Failed is again a transition
            // and opens the checkout once more.
            store.dispatch(BasketAction.UpdateCheckoutBottomSheetState(BasketState.CheckoutBottomSheetState.Ready))
        }
        // Runs only when the flag turns on. The lookup runs in viewModelScope, so it stops when
        // the view model is cleared; on failure the error is logged and unusedRewards keeps its
        // old value.
        if (newState.showUnusedRewardsDialog && previous?.showUnusedRewardsDialog != true) {
            viewModelScope.launch {
                try {
                    // orEmpty turns a missing category into an empty one, so the dialog always
                    // gets a string.
                    mutableUnusedRewards.value = getUnusedVouchersFromCartCoupons.execute(newState.unusedRewards)
                        .map { (item, category) -> item to category.orEmpty() }
                } catch (e: Exception) {
                    Timber.e(e, "Unused rewards not read")
                }
            }
        }
        // Like the other flags, the refresh fires once per off-to-on change, not for every state
        // while the flag stays on.
        if (newState.shouldExitFlow && previous?.shouldExitFlow != true) mutableRefreshEvent.value = Event(Unit)
    }

    private fun onError(error: BasketError) {
        // Maps each error to one output. Cart or store fetch failures switch to the error
        // destination, and an invalid voucher shows the server's title and text. No connection
        // shows a global error, and payment-stage failures pass their cause to errorEvent.
        // Anything else gets the generic dialog with fixed strings.
        when (error) {
            is BasketError.ErrorFetchingCart,
            is BasketError.ErrorGettingSelectedStore -> mutableMessageRes.value = R.id.errorBasketFragment
            is BasketError.ErrorInvalidVoucherSelection ->
                mutableInfoDialog.value = Event(error.error.errorTitle to error.error.errorDescription)
            is BasketError.ErrorCheckoutNoInternetConnection -> mutableCostaError.value = Event(
                GlobalError(R.string.basket_error_title, R.string.basket_no_connection_message, uiresources.R.string.button_positive)
            )
            is BasketError.ErrorFetchingDeviceDataCollectionHtml,
            is BasketError.ErrorCollectingDeviceData,
            is BasketError.ErrorCreatingSecurePaymentSession,
            is BasketError.ErrorSecurePaymentChallenge,
            is BasketError.ErrorRequestingGPayPayment,
            is BasketError.ErrorGPayResponseParseFailure -> mutableErrorEvent.value = Event(error.cause)
            else -> mutableErrorDialog.value = Event(R.string.basket_error_title to R.string.basket_error_message)
        }
    }

    /**
     * Reads the gateway token from the payment data's JSON (paymentMethodData.tokenizationData.token,
     * the PAYMENT_GATEWAY tokenization GooglePayRequestFactory asks for); data without one is an
     * error event.
     */
    fun submitPaymentData(paymentData: PaymentData) {
        try {
            // Any missing key or wrong type along the path throws JSONException, which becomes an
            // error event instead of a token.
            val token = JSONObject(paymentData.toJson())
                .getJSONObject("paymentMethodData")
                .getJSONObject("tokenizationData")
                .getString("token")
            mutableTokenEvent.value = Event(token)
        } catch (e: JSONException) {
            mutableErrorEvent.value = Event(e)
        }
    }

    /** The status of a failed payment request (null when Google Pay gave none). */
    fun handlePaymentResult(status: Status?) {
        // A null status is still wrapped and posted, so observers see every result.
        mutableStatusEvent.value = Event(status)
    }

    /** The screen shows again: the store, the cart and the cards are read again. */
    fun onRetryRequested() {
        store.dispatch(BasketAction.ResetPaymentState)
    }

    /** The basket button: vehicle details first for click and serve, else the checkout. */
    fun onVehicleDetailsRequested() {
        // Reads the last mapped step. For example, CHECKOUT dispatches ViewBasket just as
        // onCheckoutClicked does, while LOADING and the other steps do nothing.
        when (mutableOrderStep.value) {
            OrderStep.ADD_VEHICLE_DETAILS -> mutableVehicleEvent.value = Event(Unit)
            OrderStep.CHECKOUT -> store.dispatch(BasketAction.ViewBasket)
            OrderStep.AMEND_ORDER -> mutableNoticeRes.value = R.string.basket_amend_order_notice
            else -> Unit
        }
    }

    fun onSignInRequested() {
        mutableSignInEvent.value = Event(Unit)
    }

    fun onCheckoutClicked() {
        store.dispatch(BasketAction.ViewBasket)
    }

    /** The cart's prices changed with its store: the basket is read again. */
    fun onContinueRequested() {
        mutablePriceChangeEvent.value = Event(Unit)
        store.dispatch(BasketAction.ResetPaymentState)
    }

    /** The user keeps the rewards unused and goes on to checkout. */
    fun onUnusedVouchersDismissed() {
        // Setting the flag back to false lets a later true count as a fresh change in invoke, so
        // the dialog can show again.
        store.dispatch(BasketAction.ShowUnusedRewardsDialog(false))
        mutableAmendEvent.value = Event(Unit)
    }

    /** The user goes back to add the products the unused rewards are for. */
    fun onUnusedVoucherCategories(categories: List<String>) {
        // Same reset as onUnusedVouchersDismissed, but the fragment gets the categories instead of
        // the checkout.
        store.dispatch(BasketAction.ShowUnusedRewardsDialog(false))
        mutableUnusedVoucherCategories.value = Event(categories)
    }

    /** The user declined the store: the store finder for this kind of order. */
    fun onSelectionTypeRequested() {
        // The selection type is resolved at tap time, not cached from the state.
        mutableSelection.value = Event(deliverySelectionResolver.resolveSelectionType() to true)
    }

    /** The user confirmed the store: the checkout goes on. */
    fun onErrorDismissed() {
        store.dispatch(BasketAction.RefreshBasket)
    }

    fun placeOrder() {
        // With no state yet this returns silently. With a state but no store, requireNotNull
        // throws IllegalArgumentException carrying the message.
        val state = lastState ?: return
        basketStateDispatcher.dispatchBasketState(state, requireNotNull(state.orderStore) { "BasketState's orderStore cannot be null." })
    }

    override fun onCleared() {
        // Unsubscribes before super so no later state can reach this cleared instance.
        store.unsubscribe(this)
        super.onCleared()
    }
}
