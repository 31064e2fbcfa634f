/*
 * Keeps orders in a local store and records when the whole history was last replaced, so callers
 * can tell whether a fresh download is due. Reads map stored entities to order models as the store
 * emits, and writes map models to entities first. saveOrderHistory clears the store, writes the
 * new list and, only on completion, stamps the time that isCacheExpired compares against.
 */
package app.di.payments

import javax.inject.Inject
import app.order.db.OrderCache
import app.model.OrderHistory
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import app.order.mapping.OrderEntityToModelMapper
import app.order.mapping.OrderModelToEntityMapper
import app.di.prefs.LastSeenDateStore
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import java.util.Calendar
import java.util.Date

internal
class OrderLocalRepository @Inject constructor(
    private val ordersDao: OrderCache,
    private val placedOrderToOrderEntityMapper: OrderModelToEntityMapper,
    private val orderEntityToPlacedOrderMapper: OrderEntityToModelMapper,
    private val ordersCacheLastUpdateStorage: LastSeenDateStore
) {
    // The cache is stale when it was never filled or was last filled over 15 minutes ago
    fun isCacheExpired(): Boolean {
        val lastUpdateDate: Date? = ordersCacheLastUpdateStorage.lastSeenDate

        // Compares the stamp with now minus 15 minutes: a stamp at 10:00 checked at 10:16 is
        // before 10:01, so the cache is stale.
        fun isCacheExpired(lastSeenDate: Date): Boolean =
            lastSeenDate.before(Calendar.getInstance().apply { add(Calendar.MINUTE, -15) }.time)

        // A null stamp skips the check and falls through to true.
        return lastUpdateDate?.run(::isCacheExpired) ?: true
    }

    fun observeOrders(): Observable<OrderHistory> =
        ordersDao.orders.map { orders ->
            OrderHistory(orderEntityToPlacedOrderMapper.mapList(orders))
        }


    fun saveOrder(placedOrder: PlacedOrder): Completable =
        ordersDao.saveOrder(placedOrderToOrderEntityMapper.map(placedOrder))

    fun saveOrderHistory(orderHistory: OrderHistory): Completable {
        fun saveOrders(orders: List<PlacedOrder>): CompletableSource =
            ordersDao.saveOrders(placedOrderToOrderEntityMapper.mapList(orders))

        return Completable
            .fromCallable(ordersDao::clear)
            .andThen(Completable.defer { saveOrders(orderHistory.orders) })
            .doOnComplete {
                // The stamp moves only when both the clear and the write succeed, so after a
                // failed write it keeps its older value.
                ordersCacheLastUpdateStorage.lastSeenDate = Calendar.getInstance().time
            }
    }
}
