/*
 * Turns a configurable option from a placed order into a SelectedSingleOption, replacing each
 * missing field with a blank default.
 */
package commerce.mapper

import javax.inject.Inject

import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory.OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedConfigurableOption
import uk.co.renmerex.coremodule.commerce.model.SelectedOptions.SelectedSingleOption

class PlacedOrderConfigurableOptionMapper @Inject constructor() : Mapper<SelectedConfigurableOption, SelectedSingleOption> {
    override fun map(value: SelectedConfigurableOption) = with(value) {
        // Inside with, a bare value still means the parameter, so value.value reads the option's
        // own value field. The quantity comes from optionValue and defaults to 0.
        SelectedSingleOption(
            label = label ?: "",
            summary = value.value ?: "",
            optionId = optionId ?: "",
            quantity = optionValue ?: 0
        )
    }
}
