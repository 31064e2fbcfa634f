/*
 * Maps a customisation payload to a basket selection, then adds it to the cart as a new item when
 * the payload has no item id or updates the existing item otherwise; both paths are returned as a
 * Completable.
 */
package product.pricing

import mappers.BasketSelectionMapper
import app.cart2.AddCartItemUseCase
import app.cart2.UpdateCartItemUseCase
import app.customisation.CustomisationPayload
import javax.inject.Inject

class AddOrUpdateCartItem @Inject constructor(
    private val addToCart: AddCartItemUseCase,
    private val updateCartItem: UpdateCartItemUseCase
) {
    fun addOrUpdate(payload: CustomisationPayload): io.reactivex.rxjava3.core.Completable {
        val basketPayload = BasketSelectionMapper.map(payload)
        return if (payload.itemId == null) {
            addToCart.execute(basketPayload).ignoreElement()
        } else {
            updateCartItem.execute(payload.itemId, basketPayload)
        }
    }
}
