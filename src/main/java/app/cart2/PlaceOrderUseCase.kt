/*
 * Places orders in two ways: PlaceOrderUseCase forwards arguments straight to
 * OrderRepository.updateOrder, while PlaceOrderUseCase2 picks a placer by basket action type, then
 * tracks analytics, stores the order and resets checkout. In PlaceOrderUseCase2.execute the steps
 * run in a fixed order: shared PlaceOrderArgs inputs are computed, the chosen Single is awaited,
 * two events are tracked, the order is saved to the session store and the cart is submitted
 * through CheckoutResetUseCase. A failure at any step stops the later ones, so a failed placement
 * never reaches tracking or storage.
 */
package app.cart2

import app.basket.model.PlaceOrderArgs
import app.di.payments.OrderRepository
import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import analytics3.AnalyticsEvent
import analytics.CompositeAnalyticsTracker
import app.basket.BasketAction
import app.basket.BasketState
import app.basket.sideeffect.PaymentMethodLabelMapper
import app.di.prefs.CollectStoreState
import app.di.prefs.UserSessionStore
import basket.ClickAndServePhase2Gate
import kotlinx.coroutines.rx3.await
import java.util.Date
import javax.inject.Inject


/**
 * PlaceOrderUseCase2 also uses this class as its placer for free-with-voucher orders.
 */
class PlaceOrderUseCase @Inject constructor(
        private val orderRepository: OrderRepository
) {
    fun placeOrder(placeOrderArgs: PlaceOrderArgs): Single<PlacedOrder> = orderRepository.updateOrder(placeOrderArgs)
}

internal class PlaceOrderUseCase2 @Inject constructor(
    private val placeGPayPaymentOrderUseCase: OrderPlacer,
    private val placePaymentOrderUseCase: PlacePaymentOrderUseCase,
    private val placeRedemptionOrderUseCase: PlaceRedemptionOrderUseCase,
    private val placeFreeWithVoucherOrderUseCase: PlaceOrderUseCase,
    private val localStorage: UserSessionStore,
    private val invalidateCartUseCase: CheckoutResetUseCase,
    private val shouldPlaceOrderAsCASP2UseCase: ClickAndServePhase2Gate,
    private val actionToEventPaymentMethodMapper: PaymentMethodLabelMapper,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val ottStorage: CollectStoreState,
) {

    /**
     * Sends two events per order: points redemption with total price and redeemed discount, then
     * order created with number, items and payment method label.
     */
    private fun trackOrderPlaced(placedOrder: PlacedOrder, paymentMethod: String) {
        compositeAnalyticsTracker.track(
            analytics3.AnalyticsEvent.PointsRedemption(
                placedOrder.totalPrice,
                placedOrder.pointsRedeemedDiscountAmount
            )
        )
        compositeAnalyticsTracker.track(
            AnalyticsEvent.OrderCreated(
                placedOrder.orderNumber,
                placedOrder.items,
                paymentMethod
            )
        )
    }

    /**
     * Throws IllegalArgumentException for any HasOrderStore action other than the four placement
     * actions, before any placer is called.
     */
    suspend fun execute(
        action: BasketAction.HasOrderStore,
        basketState: BasketState,
        selectedTimeSlot: Date?
    ): PlacedOrder {
        // Only OTT baskets send the stored contact number
        val collectStoreNumber =
            if (basketState.isOtt) ottStorage.collectStoreNumber
            else null

        // Computed once and passed unchanged into every branch's PlaceOrderArgs.
        val streamlinedFlowEnabled =
            shouldPlaceOrderAsCASP2UseCase.clickAndServePhase2Enabled(basketState)

        // Only the GPay branch adds a token; all four branches set the same store, timeslot,
        // phase-2 flag and table number from collectStoreNumber.
        val placedOrder = when (action) {
            is BasketAction.PlaceCardPaymentOrder -> placePaymentOrderUseCase.placePaymentOrder(
                PlaceOrderArgs(
                    orderStore = action.orderStore,
                    selectedTimeslot = selectedTimeSlot,
                    isClickAndServePhase2 = streamlinedFlowEnabled,
                    tableNumber = collectStoreNumber
                )
            )
            is BasketAction.PlaceGPayOrder -> placeGPayPaymentOrderUseCase.execute(
                PlaceOrderArgs(
                    orderStore = action.orderStore,
                    gPayToken = action.token,
                    selectedTimeslot = selectedTimeSlot,
                    isClickAndServePhase2 = streamlinedFlowEnabled,
                    tableNumber = collectStoreNumber
                )
            )
            is BasketAction.PlaceRedemptionOrder -> placeRedemptionOrderUseCase.placeRedemptionOrder(
                PlaceOrderArgs(
                    orderStore = action.orderStore,
                    selectedTimeslot = selectedTimeSlot,
                    isClickAndServePhase2 = streamlinedFlowEnabled,
                    tableNumber = collectStoreNumber
                )
            )
            is BasketAction.PlaceFreeWithVoucherOrder -> placeFreeWithVoucherOrderUseCase.placeOrder(
                PlaceOrderArgs(
                    orderStore = action.orderStore,
                    selectedTimeslot = selectedTimeSlot,
                    isClickAndServePhase2 = streamlinedFlowEnabled,
                    tableNumber = collectStoreNumber
                )
            )
            else -> throw IllegalArgumentException("Unknown PlaceOrder action $action")
        }.await()

        trackOrderPlaced(placedOrder, actionToEventPaymentMethodMapper.map(action))

        localStorage.previousPlacedOrder = placedOrder
        // The order is saved before reset is awaited, so it stays stored even if reset fails; that
        // reset error still propagates out of execute.
        invalidateCartUseCase.reset().await()
        return placedOrder
    }
}
