/*
 * Turns a basket line item and an update flag into a CustomisationDto. Identity fields are copied,
 * and each kind of selected option is flattened into a map keyed by option id. Configurable and
 * extra-single selections map to one string value, while extra-multiple selections map to a set of
 * strings.
 */
package mappers

import app.basket.model.BasketLineItem
import app.customisation.CustomisationDto
import app.mapping.Mapper
import util.PairFactory

object BasketLineItemRequestMapper : Mapper<BasketLineItemRequestMapper.Payload, CustomisationDto> {
    override fun map(value: Payload): CustomisationDto =
        with(value.basketLineItem) {
            // requireNotNull throws IllegalArgumentException when parentSku is null or empty,
            // because takeIf turns an empty sku into null.
            CustomisationDto(
                productSku =
                    requireNotNull(parentSku?.takeIf { it.isNotEmpty() }) {
                        "parentSku must be provided"
                    },
                productName = name,
                itemId = itemId,
                quantity = quantity,
                isAvailable = isAvailable,
                selectedConfigurables = mapSingleSelections(this),
                selectedExtraSingles = mapExtraSingleSelections(this),
                selectedExtraMultiples = mapMultipleSelections(this),
                isUpdate = value.isUpdate,
            )
        }

    /**
     * toMap keeps the last entry when two options share an id, so an earlier selection for that id
     * is lost.
     */
    private fun mapSingleSelections(basketLineItem: BasketLineItem) =
        basketLineItem.selectedConfigurableOptions
            .map { PairFactory.create(it.id, it.selectedSingleOptionId.toString()) }
            .toMap()

    private fun mapMultipleSelections(basketLineItem: BasketLineItem) =
        basketLineItem.selectedExtraMultipleOptions
            .map {
                // Each id goes through toInt() and back to a string, so ids that give the same Int
                // end up as a single set entry.
                PairFactory.create(
                    it.id,
                    it.selectedMultipleOptionIds.map { it.toInt().toString() }.toSet(),
                )
            }
            .toMap()

    private fun mapExtraSingleSelections(basketLineItem: BasketLineItem) =
        basketLineItem.selectedExtraSingleOptions
            .map { PairFactory.create(it.id, it.selectedSingleOptionId.toString()) }
            .toMap()

    /**
     * isUpdate is passed straight through to the DTO.
     */
    data class Payload(val basketLineItem: BasketLineItem, val isUpdate: Boolean)
}
