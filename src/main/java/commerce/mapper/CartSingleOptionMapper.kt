/*
 * Turns cart custom options that carry a quantity into single-option selections. mapList keeps
 * only entries whose value is a QuantityOptionValue and maps each one, so a list of three options
 * with one multi-value option yields two results.
 */
package commerce.mapper

import javax.inject.Inject

import app.mapping.Mapper
import options.OptionValue
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse
import uk.co.renmerex.coremodule.commerce.model.SelectedOptions

class CartSingleOptionMapper @Inject constructor() :
    Mapper<GetCartResponse.ItemInCart.ItemsInCartExtensionAttributes.SelectedCustomOption<*>, SelectedOptions.SelectedSingleOption> {
    override fun map(
        value: GetCartResponse.ItemInCart.ItemsInCartExtensionAttributes.SelectedCustomOption<*>
    ): SelectedOptions.SelectedSingleOption {
        return SelectedOptions.SelectedSingleOption(
            label = value.extensionAttributes?.label ?: "",
            summary = value.extensionAttributes?.summaryTitle ?: "",
            optionId = value.optionId ?: "",
            quantity = (value.optionValue as OptionValue.QuantityOptionValue?)?.quantity ?: 0
        )
    }

    override fun mapList(
        values: List<GetCartResponse.ItemInCart.ItemsInCartExtensionAttributes.SelectedCustomOption<*>>
    ): List<SelectedOptions.SelectedSingleOption> {
        return values.filter { it.optionValue is OptionValue.QuantityOptionValue }.map { map(it) }
    }
}
