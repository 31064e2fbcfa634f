/*
 * Assembles a customisable Product from a ProductItem and its payload. The same options list is
 * handed to three option mappers, and each keeps only its own option type. itemId and isAvailable
 * come from the payload, not from the item.
 */
package mappers

import app.customisation.Product
import app.mapping2.ProductImageMapper
import app.mapping.Mapper
import uk.co.renmerex.coremodule.commerce.model.ProductItem
import javax.inject.Inject

class ProductItemMapper @Inject constructor(
    private val productImageFactory: ProductImageMapper,
    private val configurableOptionMapper: ConfigurableOptionMapper,
    private val extraSingleOptionMapper: ExtraSingleOptionMapper,
    private val extraMultipleOptionMapper: ExtraMultipleOptionMapper,
) : Mapper<ProductItemMapper.Payload, Product> {
    override fun map(value: Payload) =
        value.productItem.run {
            // When image or its lastUpdated is null, toString() yields the text "null", and that
            // string is what reaches the image mapper.
            Product(
                sku = sku,
                itemId = value.itemId,
                productName = name,
                description = description,
                image = productImageFactory.toProductImage(image?.url, image?.lastUpdated.toString()),
                configurableOptions = configurableOptionMapper.mapConfigurableOptions(options),
                extraSingleOptions = extraSingleOptionMapper.mapExtraSingleOptions(options),
                extraMultipleOptions = extraMultipleOptionMapper.mapExtraMultipleOptions(options),
                price = price,
                priceEatIn = priceEatIn,
                isAvailable = value.isAvailable,
                calorieInformation = calorieInformation,
            )
        }

    /**
     * itemId is null when the product is not tied to an existing basket line.
     */
    data class Payload(val productItem: ProductItem, val itemId: Int?, val isAvailable: Boolean)
}
