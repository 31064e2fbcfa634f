/*
 * Combines the remote and local order repositories for callers on the main thread. Single-order
 * calls fetch or place an order remotely, then write the result to the local store before emitting
 * it. History calls either observe the local store or, depending on the Outcome and the cache age,
 * refresh it from the network first. Every public stream subscribes on io2 and delivers on
 * mainThread2.
 */
package app.di.payments

import javax.inject.Inject
import app.basket.model.PlaceOrderArgs
import app.cache.Outcome
import app.model.OrderHistory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import logging.Logger
import app.schedulers.Schedulers
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class OrderRepository @Inject internal constructor(
    private val localRepository: OrderLocalRepository,
    private val remoteRepository: OrderRemoteRepository,
    private val schedulersProvider: Schedulers
) {
    /**
     * subscribeOn moves the upstream subscription, including the blocking fromCallable network
     * call, onto io2.
     */
    private fun <T : Any> scheduleObservable(observable: Observable<T>): Observable<T> =
        observable
            .subscribeOn(schedulersProvider.io2())
            .observeOn(schedulersProvider.mainThread2())

    private fun <T : Any> scheduleSingle(single: Single<T>): Single<T> =
        single
            .subscribeOn(schedulersProvider.io2())
            .observeOn(schedulersProvider.mainThread2())

    /**
     * distinctUntilChanged drops an emission equal to the previous one, so a store that re-emits
     * an unchanged history does not notify observers again; equality rests on OrderHistory's
     * equals.
     */
    private fun observeLocalOrders(): Observable<OrderHistory> =
        scheduleObservable(localRepository.observeOrders())
            .distinctUntilChanged()

    // A failure to cache the order is logged and the fetched order is still emitted
    private fun syncPlacedOrder(single: Single<PlacedOrder>): Single<PlacedOrder> =
        single.flatMap { order ->
            localRepository.saveOrder(order)
                .toSingle { order }
                .doOnError(Logger.Companion::error)
                .onErrorReturnItem(order)
        }

    /**
     * Applies the same rule as syncPlacedOrder to a whole history: a failed save is logged, and
     * the fetched history is still returned even though the cache stamp stays old.
     */
    private fun syncOrderHistory(single: Single<OrderHistory>): Single<OrderHistory> =
        single.flatMap { orderHistory ->
            localRepository.saveOrderHistory(orderHistory)
                .toSingle { orderHistory }
                .doOnError(Logger.Companion::error)
                .onErrorReturnItem(orderHistory)
        }

    /**
     * Unlike syncOrderHistory, a failed save here errors the stream. After a successful replace,
     * it switches to the local store's stream, so callers keep receiving later changes rather than
     * only the fetched copy.
     */
    private fun refreshOrderHistory(single: Single<OrderHistory>): Observable<OrderHistory> =
        single.flatMapObservable { orderHistory ->
            localRepository.saveOrderHistory(orderHistory)
                .andThen(Observable.defer { localRepository.observeOrders() })
        }

    fun getOrder(orderId: String): Single<PlacedOrder> =
        syncPlacedOrder(remoteRepository.fetchOrder(orderId))
            .run(::scheduleSingle)

    fun getOrderDetails(orderId: String): Single<PlacedOrder> =
        syncPlacedOrder(remoteRepository.fetchOrderDetails(orderId))
            .run(::scheduleSingle)

    fun fetchOrderHistory(): Single<OrderHistory> =
        syncOrderHistory(remoteRepository.fetchOrderHistory())
            .run(::scheduleSingle)

    fun getOrderHistory(cachingStrategy: Outcome): Observable<OrderHistory> =
        when (cachingStrategy) {
            // Success reads only the local store, whatever its age.
            Outcome.Success -> observeLocalOrders()
            // Goes to the network only when the local cache is stale
            Outcome.Failure -> if (localRepository.isCacheExpired()) {
                // isCacheExpired is checked once, when getOrderHistory is called, and not again
                // when the returned stream is subscribed.
                remoteRepository.fetchOrderHistory()
                    .run(::refreshOrderHistory)
                    .run(::scheduleObservable)
                    .distinctUntilChanged()
            } else {
                observeLocalOrders()
            }
        }

    fun syncOrder(placeOrderArgs: PlaceOrderArgs): Single<PlacedOrder> =
        syncPlacedOrder(remoteRepository.syncOrder(placeOrderArgs))
            .run(::scheduleSingle)

    fun placeOrder(placeOrderArgs: PlaceOrderArgs): Single<PlacedOrder> =
        syncPlacedOrder(remoteRepository.placeOrder(placeOrderArgs))
            .run(::scheduleSingle)

    fun refreshOrder(placeOrderArgs: PlaceOrderArgs): Single<PlacedOrder> =
        syncPlacedOrder(remoteRepository.refreshOrder(placeOrderArgs))
            .run(::scheduleSingle)

    fun updateOrder(placeOrderArgs: PlaceOrderArgs): Single<PlacedOrder> =
        syncPlacedOrder(remoteRepository.updateOrder(placeOrderArgs))
            .run(::scheduleSingle)
}
