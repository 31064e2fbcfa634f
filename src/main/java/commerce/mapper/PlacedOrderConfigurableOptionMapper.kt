package commerce.mapper

import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory.OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedConfigurableOption
import uk.co.renmerex.coremodule.commerce.model.SelectedOptions.SelectedSingleOption

/**
 * A configurable option from order history becomes a single option; missing text fields become
 * empty strings and a missing value becomes 0.
 */
class PlacedOrderConfigurableOptionMapper : Mapper<SelectedConfigurableOption, SelectedSingleOption> {
    override fun map(value: SelectedConfigurableOption) = with(value) {
        SelectedSingleOption(
            label = label ?: "",
            value = value.value ?: "",
            optionId = optionId ?: "",
            optionValue = optionValue ?: 0
        )
    }
}
