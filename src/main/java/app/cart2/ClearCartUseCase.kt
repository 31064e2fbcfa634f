/*
 * Empties the cart by handing back the repository's emptyCart Completable as is, with no extra
 * steps.
 */
package app.cart2

import javax.inject.Inject
import app.cart4.CartRepository
import io.reactivex.rxjava3.core.Completable

class ClearCartUseCase @Inject constructor(
    private val cartStateRepo: CartRepository
) {
    fun clearCart(): Completable {
        return cartStateRepo.emptyCart()
    }
}
