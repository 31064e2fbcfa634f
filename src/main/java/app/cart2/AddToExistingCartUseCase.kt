/*
 * Forwards a cart item payload to CartRepository.addCartItem and returns its Single unchanged;
 * AddCartItemUseCase adds deferral and retry around it.
 */
package app.cart2

import app.basket.model.CartItemPayload
import app.cart4.CartRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class AddToExistingCartUseCase @Inject constructor(

        private val cartStateRepo: CartRepository
) {

    fun addItem(cartItemPayload: CartItemPayload): Single<String> =
            cartStateRepo.addCartItem(cartItemPayload)
}
