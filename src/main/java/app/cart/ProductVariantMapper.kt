/*
 * Converts one product variant from the commerce response into a ProductPrice. The standard and
 * eat-in prices are copied, and each option id and value pair becomes a ProductOptionValuesItem.
 * Because it is a stateless object, CustomisationMapper can pass mapAll as a function reference
 * without an instance.
 */
package app.cart

import app.basket.model.ProductOptionValuesItem
import app.basket.model.ProductPrice
import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse

object ProductVariantMapper : Mapper<ProductItemResponse.ExtensionAttributes.ProductVariant, ProductPrice> {

    override fun map(from: ProductItemResponse.ExtensionAttributes.ProductVariant) =
        with(from) {
            ProductPrice(
                price = price,
                priceEatIn = extensionAttributes.priceEatIn,
                productOptionValuesList = extensionAttributes.values.map {
                    ProductOptionValuesItem(
                        optionId = it.optionId,
                        optionValue = it.optionValue
                    )
                }
            )
        }

    /**
     * Named wrapper over mapList so callers can refer to it as ProductVariantMapper::mapAll.
     */
    fun mapAll(from: List<ProductItemResponse.ExtensionAttributes.ProductVariant>) =
        mapList(from)

}
