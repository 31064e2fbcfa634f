package app.cart2

import app.cache.Outcome
import app.di.payments.OrderRepository
import orders.CachedOrders
import tl.p_2

class OrderCacheUseCase(
        private val orderRepository: OrderRepository
) {
    /**
     * The outcome passed in chooses the caching strategy for the orders.
     */
    fun getOrders(cachingStrategy: Outcome): p_2<CachedOrders> = orderRepository.cachedOrders(cachingStrategy)
}
