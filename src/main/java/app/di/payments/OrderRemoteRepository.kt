/*
 * Wraps each order call to the commerce API in a lazily run Single, so nothing reaches the network
 * until subscription, and an exception thrown by the call becomes the Single's error. It does no
 * caching or thread switching of its own; the caller chooses the scheduler.
 */
package app.di.payments

import javax.inject.Inject
import api.CartRepository
import app.basket.model.PlaceOrderArgs
import app.model.OrderHistory
import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

internal
class OrderRemoteRepository @Inject constructor(
    private val commerceApi: CartRepository
) {
    fun fetchOrder(orderId: String): Single<PlacedOrder> =
        Single.fromCallable { commerceApi.getOrder(orderId) }

    fun fetchOrderDetails(orderId: String): Single<PlacedOrder> =
        Single.fromCallable { commerceApi.getOrderById(orderId) }

    // First page of 100 orders, newest first
    fun fetchOrderHistory(): Single<OrderHistory> =
        Single.fromCallable { commerceApi.getOrderHistory(100, 1, "created_at", "DESC") }

    /**
     * The method names do not follow the API calls: syncOrder places a Worldpay order, placeOrder
     * a Google Pay one, and refreshOrder and updateOrder call two different free-order endpoints.
     */
    fun syncOrder(placedOrderArgs: PlaceOrderArgs): Single<PlacedOrder> =
        Single.fromCallable { commerceApi.placeWorldpayOrder(placedOrderArgs) }

    fun placeOrder(placeOrderArgs: PlaceOrderArgs): Single<PlacedOrder> =
        Single.fromCallable { commerceApi.placeGooglePayOrder(placeOrderArgs) }

    fun refreshOrder(placedOrderArgs: PlaceOrderArgs): Single<PlacedOrder> =
        Single.fromCallable { commerceApi.placeFreeOrder(placedOrderArgs) }

    fun updateOrder(placedOrderArgs: PlaceOrderArgs): Single<PlacedOrder> =
        Single.fromCallable { commerceApi.placeOrderFree(placedOrderArgs) }
}
