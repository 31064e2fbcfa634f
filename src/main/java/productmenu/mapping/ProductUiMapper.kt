/*
 * Converts a cart item into the product menu's UI model by copying its plain fields and turning
 * each selected option into a legacy product option. Configurable and extra single selections
 * share one mapper that takes the option type from the caller. Multiple selections go through a
 * mapper of their own.
 */
package productmenu.mapping

import uk.co.renmerex.coremodule.commerce.model.Cart
import uk.co.renmerex.coremodule.commerce.model.ProductOption
import uk.co.renmerex.coremodule.commerce.model.SelectedOptions
import uk.co.renmerex.coremodule.home.orders.productMenu.model.ProductUIModel

object ProductUiMapper {

    /**
     * Null option lists on the cart item become empty lists.
     */
    fun toProductUIModel(value: Cart.Item): ProductUIModel = ProductUIModel(
        sku = value.sku,
        itemId = value.itemId,
        name = value.name,
        image = value.image,
        selectedConfigurableOptions = value.selectedConfigurableOptions?.map {
            // Configurable single selections keep their quantity and are typed CONFIGURABLE.
            mapSingleOption(it, ProductOption.Type.CONFIGURABLE)
        }.orEmpty(),
        selectedExtraSingleOptions = value.selectedExtraSingleOptions?.map {
            // Extra single selections use the same mapper and differ only by the EXTRA type.
            mapSingleOption(it, ProductOption.Type.EXTRA)
        }.orEmpty(),
        selectedExtraMultipleOptions = value.selectedExtraMultipleOptions?.map {
            mapMultipleOption(it)
        }.orEmpty(),
        totalPrice = value.totalPrice,
        quantity = value.quantity,
        discountAmount = value.discountAmount
    )

    /**
     * Multiple options are always typed EXTRA. Their choice list is left empty, so only the
     * selected summary and the chosen value ids are carried.
     */
    private fun mapMultipleOption(selectedOption: SelectedOptions.SelectedMultipleOption): ProductOption =
        ProductOption.Legacy(
            selectedOption.optionId,
            selectedOption.label,
            emptyList(),
            selectedOption.summary,
            selectedMultipleOptionIds = selectedOption.selectedValues,
            type = ProductOption.Type.EXTRA,
        )

    /**
     * Unlike multiple options, single selections pass their quantity instead of value ids. The
     * choice list is likewise left empty.
     */
    private fun mapSingleOption(
        selectedOption: SelectedOptions.SelectedSingleOption,
        type: ProductOption.Type
    ): ProductOption =
        ProductOption.Legacy(
            selectedOption.optionId,
            selectedOption.label,
            emptyList(),
            selectedOption.summary,
            selectedOption.quantity,
            type = type,
        )
}
