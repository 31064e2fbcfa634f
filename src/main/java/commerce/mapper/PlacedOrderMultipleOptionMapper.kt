/*
 * Builds SelectedMultipleOption values from a placed order's custom options. mapList keeps only
 * options whose optionValue is a MultiValueOption and hands them to the inherited mapList.
 * Single-value custom options in the same list are therefore left out.
 */
package commerce.mapper

import javax.inject.Inject

import app.mapping.Mapper
import options.OptionValue.MultiValueOption
import uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory.OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedCustomOption
import uk.co.renmerex.coremodule.commerce.model.SelectedOptions.SelectedMultipleOption

class PlacedOrderMultipleOptionMapper @Inject constructor() : Mapper<SelectedCustomOption<*>, SelectedMultipleOption> {
    /**
     * Expects optionValue to be null or a MultiValueOption, since the cast throws otherwise. A
     * null optionValue gives an empty selectedValues set, and a missing label, summary or id
     * becomes an empty string.
     */
    override fun map(value: SelectedCustomOption<*>) = with(value) {
        SelectedMultipleOption(
            label = customOptionValue?.label ?: "",
            summary = customOptionValue?.summaryTitle ?: "",
            optionId = optionId ?: "",
            selectedValues = (value.optionValue as MultiValueOption?)?.values ?: emptySet()
        )
    }

    // Only options that carry several values are mapped here.
    override fun mapList(values: List<SelectedCustomOption<*>>): List<SelectedMultipleOption> =
        super.mapList(
            values
                .filter { it.optionValue is MultiValueOption }
                .map { it as SelectedCustomOption<MultiValueOption> }
        )
}
