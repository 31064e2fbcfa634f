/*
 * Declares the cart store that callers read and change, and it can also be cleared. Reads and most
 * changes return a CartState directly, so those calls block their caller until a state is ready.
 * Emptying, clearing, cancelling, submitting and moving an order return Completable, adding an
 * item returns Single<String>, and observeCart gives CartState as a stream.
 */
package app.cart4

import app.basket.model.CartItemPayload
import app.store2.Clearable

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import uk.co.brilevia.costa.costa.data.commerce.api.model.CouponsRequest
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState

interface CartRepository : Clearable {
    fun observeCart(): Observable<CartState>

    fun setSubLocation(subLocationId: Int): CartState

    fun emptyCart(): Completable

    fun getCachedCart(): CartState

    fun getCartFromCache(): CartState

    fun updateCartItem(id: Int, cartItemPayload: CartItemPayload): CartState

    fun removeCartItem(itemId: Int): CartState

    fun setEatIn(eatIn: Boolean): CartState

    fun setRedeem(redeem: Boolean): CartState

    fun clearCart(): Completable

    fun cancelOrder(): Completable

    fun setVehicleDetails(vehicleRegistration: String, vehicleColour: String): CartState

    fun addCartItem(cartItemPayload: CartItemPayload): Single<String>

    fun getCurrentCartState(): CartState

    /**
     * Overrides inherit this null default, because Kotlin does not let an override declare its own
     * default value, so callers may omit the store group on any implementation.
     */
    fun getCartFromServer(storeGroup: String? = null): CartState

    fun applyCoupons(couponsRequest: CouponsRequest): Single<CartState>

    fun submitCart(): Completable

    fun updateOrderLocation(orderId: String, orderStoreGroup: String, storeId: String): Completable
}
