/*
 * Turns a basket line item plus a separately given quantity into a CartItemPayload. The SKU and
 * item id are copied as they are. Configurable options become option and value id pairs. The two
 * kinds of extra options are flattened by buildOptionLines into one custom-option list.
 */
package app.cart2

import app.basket.model.BasketLineItem
import app.basket.model.CartItemPayload
import app.basket.model.CartItemPayload.Option as CartItemOption
import app.mapping.Mapper
import app.util.toOptionValueId
import uk.co.renmerex.coremodule.commerce.model.ProductOption

object CartLineItemMapper : Mapper<CartLineItemMapper.Payload, CartItemPayload> {

    data class Payload(val basketLineItem: BasketLineItem, val quantity: Int)

    override fun map(value: Payload): CartItemPayload {
        /**
         * The quantity comes from the payload rather than from the line item, so the caller
         * chooses the count that is sent.
         */
        val (basketLineItem, quantity) = value
        return CartItemPayload(
            sku = basketLineItem.sku,
            quantity = quantity,
            selectedConfigurableOptions = basketLineItem.selectedConfigurableOptions.map { option ->
                CartItemOption(
                    optionId = option.id,
                    valueId = option.selectedSingleOptionId.toString()
                )
            },
            selectedCustomOptions =  buildOptionLines(basketLineItem.selectedExtraSingleOptions,
                basketLineItem.selectedExtraMultipleOptions),
            itemId = basketLineItem.itemId
        )
    }

    /**
     * Entries from selectedExtraSingleOptions come first, then those from
     * selectedExtraMultipleOptions, each in input order; with both lists empty the result is
     * empty.
     */
    private fun buildOptionLines(
        selectedExtraSingleOptions: List<ProductOption>,
        selectedExtraMultipleOptions: List<ProductOption>): List<CartItemOption> {
        val parsedExtraSingleOptions = selectedExtraSingleOptions.map { option ->
            CartItemOption(
                optionId = option.id,
                valueId = option.selectedSingleOptionId.toString()
            )
        }
        val parsedExtraMultipleOptions = selectedExtraMultipleOptions.map { option ->
            CartItemOption(
                optionId = option.id,
                valueId = option.selectedMultipleOptionIds.toString().toOptionValueId()
            )
        }

        return parsedExtraSingleOptions + parsedExtraMultipleOptions
    }
}
