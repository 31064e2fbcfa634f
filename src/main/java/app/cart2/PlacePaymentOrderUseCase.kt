package app.cart2

import app.di.payments.OrderRepository
import app.basket.model.PlaceOrderArgs
import tl.v_2
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class PlacePaymentOrderUseCase(
    private val orderRepository: OrderRepository
) {
    /**
     * Hands the arguments to the repository as they are; nothing runs until the result is
     * subscribed.
     */
    fun placePaymentOrder(placeOrderArgs: PlaceOrderArgs): v_2<PlacedOrder> {
        return orderRepository.placePayment(placeOrderArgs)
    }

}
