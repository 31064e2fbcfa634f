/*
 * Builds the cart request from a customisation payload. The sku is copied and the quantity is read
 * from the quantity event. Configurable choices become one option each, and the extras are merged
 * into a single list. Every option carries its option id and a string value id taken from
 * valueIndex.
 */
package mappers

import app.basket.model.CartItemPayload
import app.customisation.CustomisationOption.ConfigurableOption
import app.customisation.CustomisationOption.ExtraMultipleOption
import app.customisation.CustomisationOption.ExtraSingleOption
import app.customisation.CustomisationOptionValue.ConfigurableOptionValue
import app.customisation.CustomisationOptionValue.ExtraOptionValue
import app.customisation.CustomisationPayload
import formatting.formatListString
import app.mapping.Mapper

object BasketSelectionMapper : Mapper<CustomisationPayload, CartItemPayload> {
    override fun map(value: CustomisationPayload) =
        CartItemPayload(
            sku = value.productSku,
            quantity = value.quantityEvent.getQuantity(),
            selectedConfigurableOptions = mapConfigurableSelections(value.configurableSelection),
            selectedCustomOptions = mapAllExtras(value.extraSingleSelection, value.extraMultipleSelection),
        )

    private fun mapConfigurableSelections(
        selection: Map<ConfigurableOption, ConfigurableOptionValue>,
    ): List<CartItemPayload.Option> =
        selection.map {
            // Map iteration order decides list order, so the request follows the order of the
            // selection map.
            CartItemPayload.Option(optionId = it.key.id, valueId = it.value.valueIndex)
        }

    private fun mapExtraMultipleSelections(
        selection: Map<ExtraMultipleOption, Set<ExtraOptionValue>>,
    ): List<CartItemPayload.Option> =
        selection.map {
            // The chosen indexes are turned into their list toString form, for example "[1, 3]",
            // and passed through formatListString, so all the values of one option share a single
            // valueId.
            CartItemPayload.Option(
                optionId = it.key.id,
                valueId = formatListString(it.value.map { option -> option.valueIndex }.toString()),
            )
        }

    // The placeholder "None" choice is left out
    private fun mapExtraSingleSelections(
        selection: Map<ExtraSingleOption, ExtraOptionValue>,
    ): List<CartItemPayload.Option> =
        selection.filter { it.value.valueLabel != "None" }.map {
            CartItemPayload.Option(optionId = it.key.id, valueId = it.value.valueIndex)
        }

    /**
     * Extra-single entries are placed ahead of extra-multiple entries in the combined list.
     */
    private fun mapAllExtras(
        extraSingleSelection: Map<ExtraSingleOption, ExtraOptionValue>,
        extraMultipleSelection: Map<ExtraMultipleOption, Set<ExtraOptionValue>>,
    ): List<CartItemPayload.Option> = mapExtraSingleSelections(extraSingleSelection) + mapExtraMultipleSelections(extraMultipleSelection)
}
