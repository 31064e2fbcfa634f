package app.cart2

import app.di.payments.OrderRepository
import tl.v_2
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class GetOrderUseCase(
    private val orderRepository: OrderRepository
) {
    /**
     * Returns the repository result for this order id unchanged.
     */
    fun getOrder(orderId: String): v_2<PlacedOrder> {
        return orderRepository.getOrder(orderId)
    }
}
