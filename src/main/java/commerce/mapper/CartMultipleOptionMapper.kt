/*
 * Turns cart custom options whose value holds several choices into multiple-option selections.
 * Other option kinds are dropped only by mapList.
 */
package commerce.mapper

import javax.inject.Inject

import app.mapping.Mapper
import options.OptionValue
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse
import uk.co.renmerex.coremodule.commerce.model.SelectedOptions

class CartMultipleOptionMapper @Inject constructor() :
    Mapper<GetCartResponse.ItemInCart.ItemsInCartExtensionAttributes.SelectedCustomOption<*>, SelectedOptions.SelectedMultipleOption> {
    override fun map(
        value: GetCartResponse.ItemInCart.ItemsInCartExtensionAttributes.SelectedCustomOption<*>
    ): SelectedOptions.SelectedMultipleOption {
        return SelectedOptions.SelectedMultipleOption(
            label = value.extensionAttributes?.label ?: "",
            summary = value.extensionAttributes?.summaryTitle ?: "",
            optionId = value.optionId ?: "",
            selectedValues = (value.optionValue as OptionValue.MultiValueOption?)?.values ?: emptySet()
        )
    }

    override fun mapList(
        values: List<GetCartResponse.ItemInCart.ItemsInCartExtensionAttributes.SelectedCustomOption<*>>
    ): List<SelectedOptions.SelectedMultipleOption> {
        // Drops every entry whose value is not a MultiValueOption, then hands the rest to the
        // Mapper base mapList, so mixed lists never reach the cast in map.
        return values.filter { it.optionValue is OptionValue.MultiValueOption }.let { super.mapList(it) }
    }
}
