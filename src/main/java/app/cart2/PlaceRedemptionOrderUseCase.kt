package app.cart2

import app.basket.model.PlaceOrderArgs
import app.di.payments.OrderRepository
import tl.v_2
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class PlaceRedemptionOrderUseCase(
    private val orderRepository: OrderRepository
) {
    /**
     * Passes the arguments straight to the repository's redemption call.
     */
    fun placeRedemptionOrder(placeOrderArgs: PlaceOrderArgs): v_2<PlacedOrder> {
        return orderRepository.placeRedemption(placeOrderArgs)
    }
}
