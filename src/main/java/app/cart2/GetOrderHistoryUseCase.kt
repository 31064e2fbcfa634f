/*
 * Implements GetOrderHistory by returning the order repository's order-history Single unchanged,
 * adding no caching, mapping or error handling.
 */
package app.cart2

import javax.inject.Inject
import app.di.payments.OrderRepository
import app.model.OrderHistory
import app.usecase.GetOrderHistory
import io.reactivex.rxjava3.core.Single

class GetOrderHistoryUseCase @Inject constructor(
    private val orderRepository: OrderRepository
) : GetOrderHistory {

    override fun execute(): Single<OrderHistory> {
        return orderRepository.fetchOrderHistory()
    }

}
