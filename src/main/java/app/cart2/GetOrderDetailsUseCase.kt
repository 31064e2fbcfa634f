/*
 * Looks up a placed order's details by id, delegating directly to the order repository and
 * returning its Single unchanged.
 */
package app.cart2

import app.di.payments.OrderRepository
import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class GetOrderDetailsUseCase(
    private val orderRepository: OrderRepository
) {
    fun getOrderDetails(orderId: String): Single<PlacedOrder> {
        return orderRepository.getOrderDetails(orderId)
    }
}
