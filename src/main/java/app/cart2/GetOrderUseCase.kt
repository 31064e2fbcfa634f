/*
 * Fetches a placed order by id, passing the id straight to the order repository's getOrder and
 * returning its Single.
 */
package app.cart2

import app.di.payments.OrderRepository
import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class GetOrderUseCase(
    private val orderRepository: OrderRepository
) {
    fun getOrder(orderId: String): Single<PlacedOrder> {
        return orderRepository.getOrder(orderId)
    }
}
