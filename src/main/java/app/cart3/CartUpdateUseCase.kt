package app.cart3

import app.cart4.CartRepository
import tl.b_2

class CartUpdateUseCase(
    private val cartStateRepo: CartRepository,
) {

    /**
     * Passes straight through to the repository; orderStoreGroup and storeId identify the new
     * location.
     */
    fun updateCart(orderId: String, orderStoreGroup: String, storeId: String): b_2 {
        return cartStateRepo.updateOrderLocation(orderId, orderStoreGroup, storeId)
    }
}
