/*
 * On RefreshBasket, prepares checkout and reports each result as an action on the output channel;
 * other actions are ignored. It checks the voucher selection, then loads payment cards, then loads
 * the discounted cart. Any of these steps can stop the flow early with an error action followed by
 * loading-off. On the success path it sends the cart and payment states, turns loading off, then
 * either marks the checkout bottom sheet Failed or shows the unused-rewards dialog. stateAccessor
 * is called for each use case rather than read once.
 */
package app.basket.sideeffect

import javax.inject.Inject
import app.basket.BasketAction
import app.basket.BasketError
import app.basket.BasketState
import app.basket.rewards.CartUnusedCouponChecker
import app.basket.rewards.GetCollectFlowCouponRequestUseCase
import app.basket.rewards.GetCollectFlowInvalidVoucherErrorAndUpdateSelectionUseCase
import app.cart2.GetCartWithDiscountTotalUseCase
import app.payment.GetPaymentCardsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import uk.co.renmerex.coremodule.domain.exception.isNoInternet
import kotlinx.coroutines.channels.SendChannel

internal class ProceedCheckoutSideEffect @Inject constructor(
    private val getCartWithDiscountTotalUseCase: GetCartWithDiscountTotalUseCase,
    private val getPaymentCardsUseCase: GetPaymentCardsUseCase,
    private val getCollectFlowCouponRequestUseCase: GetCollectFlowCouponRequestUseCase,
    private val getCollectFlowInvalidVoucherErrorAndUpdateSelectionUseCase: GetCollectFlowInvalidVoucherErrorAndUpdateSelectionUseCase,
    private val hasUnusedRewardsUseCase: CartUnusedCouponChecker,
    coroutineDispatcher: CoroutineDispatcher,
) : BasketSideEffect(coroutineDispatcher) {

    override suspend fun handleAction(
        action: BasketAction,
        stateAccessor: () -> BasketState,
        output: SendChannel<BasketAction>,
    ) {
        when (action) {
            BasketAction.RefreshBasket -> {
                output.send(BasketAction.ShowConfirmStore(false))
                output.send(BasketAction.LoadingAction(true))

                // A non-null result means the selection is invalid, so checkout stops here before
                // either fetch runs.
                val invalidVoucherSelectionError = getCollectFlowInvalidVoucherErrorAndUpdateSelectionUseCase.execute(stateAccessor())
                if (invalidVoucherSelectionError != null) {
                    output.send(BasketAction.BasketErrorAction(BasketError.ErrorInvalidVoucherSelection(invalidVoucherSelectionError)))
                    output.send(BasketAction.LoadingAction(false))
                } else {
                    val paymentState = try {
                        getPaymentCardsUseCase.execute()
                    } catch (error: Exception) {
                        // If the exception or its direct cause is a no-internet error, the
                        // connection error is reported. Anything else is reported as a
                        // payment-card fetch failure.
                        if (error.cause?.isNoInternet == true || error.isNoInternet) {
                            output.send(BasketAction.BasketErrorAction(BasketError.ErrorCheckoutNoInternetConnection(error)))
                        } else {
                            output.send(BasketAction.BasketErrorAction(BasketError.ErrorFetchingDiscountPaymentCards(error)))
                        }
                        output.send(BasketAction.LoadingAction(false))
                        return
                    }

                    // This runs only after payment cards have loaded, so a failure here throws
                    // away the payment state already fetched.
                    val cartState = try {
                        val couponRequest = getCollectFlowCouponRequestUseCase.execute(stateAccessor())
                        getCartWithDiscountTotalUseCase.execute(couponRequest)
                    } catch (error: Exception) {
                        output.send(BasketAction.BasketErrorAction(BasketError.ErrorFetchingDiscountCart(error)))
                        output.send(BasketAction.LoadingAction(false))
                        return
                    }

                    // Both states are sent only after both fetches succeed, so this path never
                    // sends one without the other.
                    output.send(BasketAction.CartStateDiscountChanged(cartState))
                    output.send(BasketAction.PaymentCardsStateChanged(paymentState))
                    output.send(BasketAction.LoadingAction(false))
                    // With no unused coupons the bottom sheet is set to Failed. Otherwise the
                    // dialog is shown and the sheet state is left as it is.
                    if (!hasUnusedRewardsUseCase.hasUnusedCoupons(cartState)) {
                        output.send(BasketAction.UpdateCheckoutBottomSheetState(BasketState.CheckoutBottomSheetState.Failed))
                    } else {
                        output.send(BasketAction.ShowUnusedRewardsDialog(true))
                    }
                }
            }

            else -> return
        }
    }

}
