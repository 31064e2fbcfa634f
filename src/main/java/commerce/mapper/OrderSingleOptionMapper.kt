/*
 * Builds single-option selections from order-history custom options, the same way the cart version
 * does. Here the label and summary come from customOptionValue, and a null label or summary gives
 * an empty string.
 */
package commerce.mapper

import javax.inject.Inject

import app.mapping.Mapper
import options.OptionValue
import uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory.OrderResponse
import uk.co.renmerex.coremodule.commerce.model.SelectedOptions

class OrderSingleOptionMapper @Inject constructor() :
    Mapper<OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedCustomOption<*>, SelectedOptions.SelectedSingleOption> {
    override fun mapList(
        values: List<OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedCustomOption<*>>
    ): List<SelectedOptions.SelectedSingleOption> {
        // Only QuantityOptionValue entries survive the filter, so the cast in map cannot fail for
        // items passed through this list path.
        return values.filter { it.optionValue is OptionValue.QuantityOptionValue }.map { map(it) }
    }

    override fun map(
        value: OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedCustomOption<*>
    ): SelectedOptions.SelectedSingleOption {
        return SelectedOptions.SelectedSingleOption(
            label = value.customOptionValue?.label ?: "",
            summary = value.customOptionValue?.summaryTitle ?: "",
            optionId = value.optionId ?: "",
            quantity = (value.optionValue as OptionValue.QuantityOptionValue?)?.quantity ?: 0
        )
    }
}
