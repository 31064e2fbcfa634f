/*
 * Passes the chosen Outcome caching strategy to OrderRepository and returns its Observable of
 * order history unchanged.
 */
package app.cart2

import javax.inject.Inject
import app.cache.Outcome
import app.di.payments.OrderRepository
import app.model.OrderHistory
import io.reactivex.rxjava3.core.Observable

class OrderCacheUseCase @Inject constructor(
        private val orderRepository: OrderRepository
) {
    fun getOrders(cachingStrategy: Outcome): Observable<OrderHistory> = orderRepository.getOrderHistory(cachingStrategy)
}
