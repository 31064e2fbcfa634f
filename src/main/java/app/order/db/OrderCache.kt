/*
 * Declares a reactive order store: an observable order list, completable single or bulk saves, and
 * a synchronous clear.
 */
package app.order.db

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import uk.co.brilevia.costa.costa.data.order.cache.model.OrderEntity

interface OrderCache {

    val orders: Observable<List<OrderEntity>>

    fun saveOrder(customerOrder: OrderEntity): Completable

    fun saveOrders(customerOrders: List<OrderEntity>): Completable

    fun clear()
}
