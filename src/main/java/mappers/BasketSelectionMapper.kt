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

/**
 * Turns the customer's choices into a cart payload; configurable options go to options, both kinds
 * of extras to extras.
 */
object BasketSelectionMapper : Mapper<CustomisationPayload, CartItemPayload> {
    override fun map(value: CustomisationPayload) =
        CartItemPayload(
            sku = value.productSku,
            quantity = value.quantityEvent.quantity,
            options = mapConfigurableSelections(value.configurableSelection),
            extras = mapAllExtras(value.extraSingleSelection, value.extraMultipleSelection),
        )

    /**
     * One entry per chosen option; an empty map gives an empty list.
     */
    private fun mapConfigurableSelections(
        selection: Map<ConfigurableOption, ConfigurableOptionValue>,
    ): List<CartItemPayload.CartItemOption> =
        selection.map {
            CartItemPayload.CartItemOption(optionId = it.key.id, valueIndex = it.value.valueIndex)
        }

    /**
     * Each multiple option becomes one entry whose valueIndex holds all chosen indexes, e.g. a set
     * of "1" and "3" gives the list string "[1, 3]" passed through formatListString.
     */
    private fun mapExtraMultipleSelections(
        selection: Map<ExtraMultipleOption, Set<ExtraOptionValue>>,
    ): List<CartItemPayload.CartItemOption> =
        selection.map {
            // An option with an empty set still yields an entry.
            CartItemPayload.CartItemOption(
                optionId = it.key.id,
                valueIndex = formatListString(it.value.map { option -> option.valueIndex }.toString()),
            )
        }

    // The placeholder "None" choice is left out
    private fun mapExtraSingleSelections(
        selection: Map<ExtraSingleOption, ExtraOptionValue>,
    ): List<CartItemPayload.CartItemOption> =
        selection.filter { it.value.valueLabel != "None" }.map {
            // Filtering matches ExtraSingleOptionMapper.None by label, so a real value labelled
            // "None" is dropped too.
            CartItemPayload.CartItemOption(optionId = it.key.id, valueIndex = it.value.valueIndex)
        }

    /**
     * Single extras come before multiple extras in the result.
     */
    private fun mapAllExtras(
        extraSingleSelection: Map<ExtraSingleOption, ExtraOptionValue>,
        extraMultipleSelection: Map<ExtraMultipleOption, Set<ExtraOptionValue>>,
    ): List<CartItemPayload.CartItemOption> = mapExtraSingleSelections(extraSingleSelection) + mapExtraMultipleSelections(extraMultipleSelection)
}
