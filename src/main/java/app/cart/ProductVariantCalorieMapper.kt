/*
 * Converts one product variant from the commerce API response into the basket's calorie model,
 * copying the per-portion and eat-in kcal figures and every option id/value pair of the variant.
 */
package app.cart

import app.basket.model.ProductOptionValuesItem
import app.basket.model.ProductVariantCalorieInformation
import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductItemResponse
import uk.co.renmerex.coremodule.commerce.model.ProductCalorieInformation
import javax.inject.Inject

class ProductVariantCalorieMapper @Inject constructor() : Mapper<ProductItemResponse.ExtensionAttributes.ProductVariant, ProductVariantCalorieInformation> {
    override fun map(value: ProductItemResponse.ExtensionAttributes.ProductVariant): ProductVariantCalorieInformation = ProductVariantCalorieInformation(
        ProductCalorieInformation(
            kcalPerPortion = value.extensionAttributes.kcalPerPortion,
            kcalPerPortionEatIn = value.extensionAttributes.kcalPerPortionEatIn
        ),
        value.extensionAttributes.values.map {
            // One item per entry in values, in the same order; an empty values list gives an empty
            // list.
            ProductOptionValuesItem(it.optionId, it.optionValue)
        }
    )
}
