/*
 * Converts one selected configurable option from the cart response into a single-option selection.
 * A null label or value in the option's extension attributes becomes an empty string. The option
 * id passes through as it is, and the option value is copied straight into the quantity field.
 */
package commerce.mapper

import javax.inject.Inject

import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse
import uk.co.renmerex.coremodule.commerce.model.SelectedOptions

class CartConfigurableOptionMapper @Inject constructor() :
    Mapper<GetCartResponse.ItemInCart.ItemsInCartExtensionAttributes.SelectedConfigurableOption, SelectedOptions.SelectedSingleOption> {
    override fun map(
        value: GetCartResponse.ItemInCart.ItemsInCartExtensionAttributes.SelectedConfigurableOption
    ): SelectedOptions.SelectedSingleOption {
        return SelectedOptions.SelectedSingleOption(
            label = value.extensionAttributes.label ?: "",
            summary = value.extensionAttributes.value ?: "",
            optionId = value.optionId,
            quantity = value.optionValue
        )
    }
}
