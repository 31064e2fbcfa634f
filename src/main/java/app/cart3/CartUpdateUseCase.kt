/*
 * Forwards an order's new store group and store id to the cart repository as a Completable.
 */
package app.cart3

import app.cart4.CartRepository
import io.reactivex.rxjava3.core.Completable

class CartUpdateUseCase(
    private val cartStateRepo: CartRepository,
) {

    fun updateCart(orderId: String, orderStoreGroup: String, storeId: String): Completable {
        return cartStateRepo.updateOrderLocation(orderId, orderStoreGroup, storeId)
    }
}
