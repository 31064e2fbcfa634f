/*
 * Turns one cart line item from the cart API into the domain Cart.Item. Plain fields are copied
 * across as they are. The extension attributes supply the parent SKU, the image, availability and
 * three option lists, and each list is built by its own injected mapper. The same
 * selectedCustomOptions list is handed to both the single and the multiple option mapper.
 */
package commerce.mapper

import javax.inject.Inject

import app.mapping.Mapper
import app.mapping2.ProductImageMapper
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse.ItemInCart
import uk.co.renmerex.coremodule.commerce.model.Cart

class CartItemMapper @Inject constructor(
    private val cartItemSelectedConfigurableOptionMapper: CartConfigurableOptionMapper,
    private val cartItemSelectedSingleOptionMapper: CartSingleOptionMapper,
    private val cartItemSelectedMultipleOptionMapper: CartMultipleOptionMapper,
    private val productImageFactory: ProductImageMapper
) : Mapper<ItemInCart, Cart.Item> {

    /**
     * Option lists stay null, not empty, when the matching attribute is absent, because each
     * mapper is only reached through a null-safe let.
     */
    override fun map(value: ItemInCart) = with(value) {
        // isAvailable falls back to true when the API sends null, so an item counts as available
        // unless it is explicitly marked otherwise. The image is built from the optional image
        // path together with lastImported.
        Cart.Item(
            itemId = itemId,
            sku = sku,
            parentSku = itemsInCartExtensionAttributes.let { extAttributes ->
                extAttributes.configurableSku
            },
            name = name,
            price = price,
            totalPrice = totalPrice,
            quantity = quantity,
            selectedConfigurableOptions = itemsInCartExtensionAttributes
                .selectedConfigurationOption
                ?.let(cartItemSelectedConfigurableOptionMapper::mapList),
            selectedExtraSingleOptions = itemsInCartExtensionAttributes
                .selectedCustomOptions
                ?.let(cartItemSelectedSingleOptionMapper::mapList),
            selectedExtraMultipleOptions = itemsInCartExtensionAttributes
                .selectedCustomOptions
                ?.let(cartItemSelectedMultipleOptionMapper::mapList),
            image = productImageFactory
                .toProductImage(
                    itemsInCartExtensionAttributes.image?.path,
                    itemsInCartExtensionAttributes.lastImported
                ),
            isAvailable = itemsInCartExtensionAttributes.isAvailable ?: true,
            discountAmount = discountAmount
        )
    }
}
