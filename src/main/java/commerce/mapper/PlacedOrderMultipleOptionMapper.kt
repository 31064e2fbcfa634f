package commerce.mapper

import app.mapping.Mapper
import option.OptionValue.MultiValueOption
import uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory.OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedCustomOption
import uk.co.renmerex.coremodule.commerce.model.SelectedOptions.SelectedMultipleOption

/**
 * Maps custom options whose value holds several choices; a null value gives an empty set.
 */
class PlacedOrderMultipleOptionMapper : Mapper<SelectedCustomOption<*>, SelectedMultipleOption> {
    override fun map(value: SelectedCustomOption<*>) = with(value) {
        SelectedMultipleOption(
            label = customOptionValue?.label ?: "",
            summaryTitle = customOptionValue?.summaryTitle ?: "",
            optionId = optionId ?: "",
            values = (value.optionValue as MultiValueOption?)?.values ?: emptySet()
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
