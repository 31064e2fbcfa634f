package app.di.payments

import api.CartRepository
import app.basket.model.PlaceOrderArgs
import app.model.OrderHistory
import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

internal
class OrderRemoteRepository(
    private val commerceApi: CartRepository
) {
    fun fetchOrder(orderId: String): Single<PlacedOrder> =
        Single.fromCallable { commerceApi.getOrder(orderId) }

    fun fetchOrderDetails(orderId: String): Single<PlacedOrder> =
        Single.fromCallable { commerceApi.getOrderDetails(orderId) }

    // First page of 100 orders, newest first
    fun fetchOrderHistory(): Single<OrderHistory> =
        Single.fromCallable { commerceApi.getOrderHistory(100, 1, "created_at", "DESC") }

    fun syncOrder(placedOrderArgs: PlaceOrderArgs): Single<PlacedOrder> =
        Single.fromCallable { commerceApi.syncOrder(placedOrderArgs) }

    fun placeOrder(placeOrderArgs: PlaceOrderArgs): Single<PlacedOrder> =
        Single.fromCallable { commerceApi.placeOrder(placeOrderArgs) }

    fun refreshOrder(placedOrderArgs: PlaceOrderArgs): Single<PlacedOrder> =
        Single.fromCallable { commerceApi.refreshOrder(placedOrderArgs) }

    fun updateOrder(placedOrderArgs: PlaceOrderArgs): Single<PlacedOrder> =
        Single.fromCallable { commerceApi.updateOrder(placedOrderArgs) }
}
