/*
 * Groups a product with its price and calorie lists into one bundle of customisation data.
 */
package app.customisation

import app.basket.model.ProductPrice
import app.basket.model.ProductVariantCalorieInformation

data class CustomisationApiData(
  val product: Product,
  val prices: List<ProductPrice>,
  val calorieInformation: List<ProductVariantCalorieInformation>
)
