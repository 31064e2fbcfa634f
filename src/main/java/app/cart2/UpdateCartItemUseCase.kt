package app.cart2

import app.basket.model.CartItemPayload
import app.cart4.CartRepository
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class UpdateCartItemUseCase @Inject constructor(
    private val cartStateRepo: CartRepository
) {
    /**
     * The update runs only once the returned Completable is subscribed.
     */
    fun execute(itemId: Int, payload: CartItemPayload): Completable = Completable.fromCallable {
        cartStateRepo.updateCartItem(itemId, payload)
    }
}
