package app.cart2

import app.basket.model.PlaceOrderArgs
import app.di.payments.OrderRepository
import tl.v_2
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class PlaceOrderUseCase(
        private val orderRepository: OrderRepository
) {
    /**
     * Passes the arguments straight to the order repository and returns the placed order.
     */
    fun placeOrder(placeOrderArgs: PlaceOrderArgs): v_2<PlacedOrder> = orderRepository.placeOrder(placeOrderArgs)
}
