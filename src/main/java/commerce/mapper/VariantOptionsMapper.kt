/*
 * Builds, for one shop, a map from option id to the set of values offered by the variants. A
 * variant is dropped only when its restrictedShops contains shopId, and a null list keeps it. Two
 * variants with size S and size M give size to {S, M}. A null variant list gives an empty map.
 */
package commerce.mapper

import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse

object VariantOptionsMapper {

    // Groups the option values of the variants not restricted at the given shop by option id
    fun variantOptionsForShop(
        productVariants: List<ProductItemResponse.ExtensionAttributes.ProductVariant>?,
        shopId: String?
    ) = productVariants?.asSequence()
        ?.filter { it.extensionAttributes.restrictedShops?.contains(shopId) != true }
        ?.map(OptionValueListMapper)
        ?.flatten()
        ?.groupBy { it.first }
        ?.map { it.key to it.value.map { it.second }.toSet() }
        ?.toList()
        ?.toMap()
        ?: emptyMap()

    /**
     * Flattens one variant into (optionId, optionValue) pairs, which are then grouped by their
     * first element.
     */
    private object OptionValueListMapper
        : Function1<ProductItemResponse.ExtensionAttributes.ProductVariant, List<Pair<String, String>>> {
        override fun invoke(
            productVariant: ProductItemResponse.ExtensionAttributes.ProductVariant
        ) = productVariant.extensionAttributes.values.map {
            it.optionId to it.optionValue
        }
    }
}
