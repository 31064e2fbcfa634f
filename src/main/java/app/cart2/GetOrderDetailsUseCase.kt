package app.cart2

import app.di.payments.OrderRepository
import tl.v_2
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class GetOrderDetailsUseCase(
    private val orderRepository: OrderRepository
) {
    /**
     * Separate from GetOrderUseCase; calls the repository's details endpoint.
     */
    fun getOrderDetails(orderId: String): v_2<PlacedOrder> {
        return orderRepository.getOrderDetails(orderId)
    }
}
