/*
 * Runs a sequential basket refresh when ResetPaymentState arrives. It hides the store
 * confirmation, loads the selected store, requests an offers refresh, and publishes the store. It
 * then loads the cart and payment cards and publishes both. Loading is set on at the start and off
 * on every exit path. A failure to get the store, cart or cards sends its own error action and
 * stops, while an offers failure is only logged.
 */
package app.basket.sideeffect

import javax.inject.Inject
import app.basket.BasketAction
import app.basket.BasketError
import app.basket.BasketState
import app.cart2.CartStateSource
import timber.log.Timber
import offers.rewards.RequestRefreshOffersWithStoreIdUseCase as RequestRefreshOffersUseCase
import app.payment.GetPaymentCardsUseCase
import app.storefinder.presentation.OrderStoreSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.rx3.awaitSingleOrNull

internal class RefreshBasketSideEffect @Inject constructor(
    private val getCartFromServerUseCase: CartStateSource,
    private val getPaymentCardsUseCase: GetPaymentCardsUseCase,
    private val getSelectedStoreUseCase: OrderStoreSource,
    private val requestRefreshOffersWithStoreIdUseCase: RequestRefreshOffersUseCase,
    coroutineDispatcher: CoroutineDispatcher,
) : BasketSideEffect(coroutineDispatcher) {
    override suspend fun executeSideEffect(
        action: BasketAction,
        stateAccessor: () -> BasketState,
        output: SendChannel<BasketAction>,
    ) {
        // No refresh starts while the checkout bottom sheet is in the Loading state.
        if(action !is BasketAction.ResetPaymentState ||
            stateAccessor().checkoutBottomSheetState == BasketState.CheckoutBottomSheetState.Loading) {
            return
        }
        output.send(BasketAction.ShowConfirmStore(false))
        output.send(BasketAction.LoadingAction(isLoading = true))
        val storeAndCart = try {
            // An empty result from awaitSingleOrNull becomes null, and requireNotNull then throws.
            // That exception is caught below and reported as ErrorGettingSelectedStore.
            val orderStore = requireNotNull(getSelectedStoreUseCase.execute().awaitSingleOrNull()){
                 "OrderStore cannot be null."
            }
            orderStore
        } catch (e: Exception) {
            output.send(BasketAction.BasketErrorAction(BasketError.ErrorGettingSelectedStore(e)))
            output.send(BasketAction.LoadingAction(isLoading = false))
            return
        }
        // An offers failure is not fatal, so the refresh continues after logging it.
        try {
            requestRefreshOffersWithStoreIdUseCase.execute(storeAndCart.storeId)
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to get vouchers & promotion with store id")
        }
        // The store is published before the cart loads, so it stays published even if the cart or
        // cards fail afterwards.
        output.send(BasketAction.SelectedStoreChanged(orderStore = storeAndCart))
        val cartState = try {
            getCartFromServerUseCase.loadCartForStoreGroup()
        } catch (exception: Exception) {
            output.send(BasketAction.BasketErrorAction(BasketError.ErrorFetchingCart(exception)))
            output.send(BasketAction.LoadingAction(isLoading = false))
            return
        }
        // Cards are fetched before any cart emission, so CartStateChanged is sent only when both
        // the cart and cards loads succeed.
        val paymentCardsResult = try {
            getPaymentCardsUseCase.execute()
        } catch (exception: Exception) {
            output.send(BasketAction.BasketErrorAction(BasketError.ErrorFetchingPaymentCards(exception)))
            output.send(BasketAction.LoadingAction(isLoading = false))
            return
        }
        // CartStateChangedSideEffect consumes this action and maps it into a BasketStateChanged.
        output.send(BasketAction.CartStateChanged(
            cartState
        ))

        output.send(BasketAction.PaymentCardsStateChanged(cards = paymentCardsResult))
        output.send(BasketAction.LoadingAction(isLoading = false))
    }
}
