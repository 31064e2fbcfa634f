/*
 * Builds a checkout basket line from a cart item plus three option lists that the caller supplies,
 * copying the cart item's own fields across unchanged.
 */
package checkout

import app.basket.model.BasketLineItem
import uk.co.renmerex.coremodule.commerce.model.Cart
import uk.co.renmerex.coremodule.commerce.model.ProductOption

object CartItemMapper {
    /**
     * JvmStatic lets Java callers call toCheckoutItem directly on CartItemMapper rather than
     * through its INSTANCE field; the option lists come from the parameters, not from the cart
     * item.
     */
    @JvmStatic
    fun toCheckoutItem(cartItem: Cart.Item, selectedConfigurableOptions: List<ProductOption>, selectedExtraSingleOptions: List<ProductOption>, selectedExtraMultipleOptions: List<ProductOption>): BasketLineItem =
            BasketLineItem(
                    sku = cartItem.sku,
                    parentSku = cartItem.parentSku,
                    name = cartItem.name,
                    quantity = cartItem.quantity,
                    price = cartItem.price,
                    totalPrice = cartItem.totalPrice,
                    selectedConfigurableOptions = selectedConfigurableOptions,
                    selectedExtraSingleOptions = selectedExtraSingleOptions,
                    selectedExtraMultipleOptions = selectedExtraMultipleOptions,
                    image = cartItem.image,
                    itemId = cartItem.itemId,
                    isRestricted = cartItem.isRestricted,
                    isAvailable = cartItem.isAvailable
            )
}
