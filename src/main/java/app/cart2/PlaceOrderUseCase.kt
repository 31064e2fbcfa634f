package app.cart2

import app.basket.model.PlaceOrderArgs
import app.di.payments.OrderRepository
import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class PlaceOrderUseCase(
        private val orderRepository: OrderRepository
) {
    /**
     * Passes the arguments straight to the order repository and returns the placed order.
     */
    fun placeOrder(placeOrderArgs: PlaceOrderArgs): Single<PlacedOrder> = orderRepository.placeOrder(placeOrderArgs)
}
