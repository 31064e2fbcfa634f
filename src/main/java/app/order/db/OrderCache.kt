package app.order.db

import tl.b_2
import tl.p_2
import uk.co.brilevia.costa.costa.data.order.cache.model.OrderEntity

interface OrderCache {

    val orders: p_2<List<OrderEntity>>

    /**
     * Returns an operation for the caller to run and observe.
     */
    fun saveOrder(customerOrder: OrderEntity): b_2

    fun saveOrders(customerOrders: List<OrderEntity>): b_2

    fun clear()
}
