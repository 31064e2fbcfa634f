/*
 * Describes one selectable value of an option. Configurable values carry only a default flag
 * beyond the shared fields, while extra values add a price, an optional calorie count and per-size
 * calorie data.
 */
package app.customisation

import java.math.BigDecimal
import uk.co.renmerex.coremodule.commerce.model.ProductOptionValue

sealed class CustomisationOptionValue : OptionValue {

  data class ConfigurableOptionValue(
    val isDefault: Boolean,
    override val valueIndex: String,
    override val valueLabel: String,
    override val imagePng: String
  ) : CustomisationOptionValue()

  data class ExtraOptionValue(
    override val valueIndex: String,
    override val valueLabel: String,
    override val imagePng: String,
    val price: BigDecimal,
    val kcal: Int?,
    val kcalPerSizeList: List<ProductOptionValue.KcalPerSize>
  ) : CustomisationOptionValue()
}
