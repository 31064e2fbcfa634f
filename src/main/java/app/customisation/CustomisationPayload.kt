/*
 * Holds a fully resolved customisation. Unlike the string maps in CustomisationDto, its selections
 * key option objects to value objects, and it adds the computed price, optional calories and the
 * quantity event.
 */
package app.customisation

import app.counter.QuantityCounter.QuantityEvent
import java.math.BigDecimal

data class CustomisationPayload(
  val productSku: String,
  val productName: String,
  val itemId: Int?,
  val calculatedPrice: BigDecimal,
  val calorieAmount: BigDecimal?,
  val quantityEvent: QuantityEvent,
  val configurableSelection: Map<CustomisationOption.ConfigurableOption, CustomisationOptionValue.ConfigurableOptionValue>,
  val extraSingleSelection: Map<CustomisationOption.ExtraSingleOption, CustomisationOptionValue.ExtraOptionValue>,
  val extraMultipleSelection: Map<CustomisationOption.ExtraMultipleOption, Set<CustomisationOptionValue.ExtraOptionValue>>
)
