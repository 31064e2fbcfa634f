/*
 * Pairs calorie information with a list of product option values.
 */
package app.basket.model

import uk.co.renmerex.coremodule.commerce.model.ProductCalorieInformation

data class ProductVariantCalorieInformation(
    val calorieInformation: ProductCalorieInformation,
    val productOptionValuesList: List<ProductOptionValuesItem>
)
