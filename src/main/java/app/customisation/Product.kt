package app.customisation

import java.math.BigDecimal
import uk.co.renmerex.coremodule.commerce.model.ProductCalorieInformation
import uk.co.renmerex.coremodule.commerce.model.ProductImage

/**
 * The product the customisation screen shows: its options split by kind, its takeaway and eat-in
 * prices and calories. [itemId] is the cart line being edited, null for a new line.
 */
data class Product(
    val sku: String,
    val itemId: Int?,
    val productName: String,
    val description: String,
    val image: ProductImage?,
    val configurableOptions: List<CustomisationOption.ConfigurableOption>,
    val extraSingleOptions: List<CustomisationOption.ExtraSingleOption>,
    val extraMultipleOptions: List<CustomisationOption.ExtraMultipleOption>,
    val price: BigDecimal,
    val priceEatIn: BigDecimal?,
    val isAvailable: Boolean,
    val calorieInformation: ProductCalorieInformation,
)
