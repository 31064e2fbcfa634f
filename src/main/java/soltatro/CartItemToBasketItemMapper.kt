/*
 * Converts one cart item into a checkout basket line. It first builds the product UI model so that
 * its chosen configurable, single-extra and multiple-extra options can be passed to the checkout
 * mapper.
 */
package soltatro

import app.basket.model.BasketLineItem
import app.mapping.Mapper
import checkout.CartItemMapper
import productmenu.mapping.ProductUiMapper
import uk.co.renmerex.coremodule.commerce.model.Cart

object CartItemToBasketItemMapper : Mapper<Cart.Item, BasketLineItem> {
    override fun map(value: Cart.Item): BasketLineItem {
        val product = ProductUiMapper.toProductUIModel(value)
        return CartItemMapper.toCheckoutItem(
            value,
            product.selectedConfigurableOptions,
            product.selectedExtraSingleOptions,
            product.selectedExtraMultipleOptions
        )
    }
}
