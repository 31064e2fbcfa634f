/*
 * Converts a product from order history into a Cart.Item. mapList drops child products first and
 * then maps each remaining one. map itself rejects children, so callers must go through mapList or
 * filter beforehand. Options come from productOption's extension attributes and are split across
 * three injected mappers. The custom options list is given to both the single and the multiple
 * option mapper.
 */
package commerce.mapper

import javax.inject.Inject

import java.math.BigDecimal
import logging.Logger
import app.mapping.Mapper
import app.mapping2.ProductImageMapper
import uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory.OrderResponse
import uk.co.renmerex.coremodule.commerce.model.Cart

class PlacedOrderItemMapper @Inject constructor(
    private val placedOrderItemSelectedConfigurableOptionMapper: PlacedOrderConfigurableOptionMapper,
    private val placedOrderItemSelectedSingleOptionMapper: OrderSingleOptionMapper,
    private val placedOrderItemSelectedMultipleOptionMapper: PlacedOrderMultipleOptionMapper,
    private val productImageFactory: ProductImageMapper
) : Mapper<OrderResponse.Product, Cart.Item> {

    // Child products are left out; only top-level products become cart items.
    override fun mapList(values: List<OrderResponse.Product>): List<Cart.Item> = values
        .filter { it.parentProduct == null }
        .map { map(it) }

    /**
     * Throws IllegalArgumentException for a product with a parent rather than mapping it.
     */
    override fun map(value: OrderResponse.Product): Cart.Item = when {
        value.parentProduct != null -> throw IllegalArgumentException("Product $value must not have a parent product")
        else -> with(value) {
            // Every later read of productOption, its attributes and the image is null-safe. A
            // product with none of them still maps, just with null options and a null parent SKU.
            val productOptionAttributes = productOption?.extensionAttributes
            val configurableSku = productOptionAttributes?.configurableSku
            // When there is no image path, the elvis branch logs the product's SKU at debug level
            // and leaves imagePath null. The image's lastImported comes from the product option
            // attributes, not from the product's own attributes.
            val imagePath = extensionAttributes?.image?.path ?: null.also {
                Logger.d("No image path for product sku: [$sku]")
            }
            // A missing price becomes BigDecimal.ZERO and a missing quantity becomes 0.
            // isRestricted is always false and isAvailable always true for order history items,
            // whatever the response says.
            Cart.Item(
                itemId = productId,
                sku = sku,
                parentSku = configurableSku,
                name = name,
                price = itemPrice ?: BigDecimal.ZERO,
                totalPrice = totalInclTax,
                quantity = quantity ?: 0,
                selectedConfigurableOptions = productOptionAttributes
                    ?.configurableOptions
                    ?.let(placedOrderItemSelectedConfigurableOptionMapper::mapList),
                selectedExtraSingleOptions = productOptionAttributes
                    ?.customOptions
                    ?.let(placedOrderItemSelectedSingleOptionMapper::mapList),
                selectedExtraMultipleOptions = productOptionAttributes
                    ?.customOptions
                    ?.let(placedOrderItemSelectedMultipleOptionMapper::mapList),
                image = productImageFactory
                    .toProductImage(
                        imagePath,
                        productOptionAttributes?.lastImported
                    ),
                isRestricted = false,
                isAvailable = true,
                discountAmount = discountAmount
            )
        }
    }
}
