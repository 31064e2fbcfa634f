/*
 * Builds a new customisation request from a menu product, with no item id, quantity 1, no
 * selections and isUpdate false, so it describes a fresh add rather than an edit of a basket line.
 */
package mappers

import app.customisation.CustomisationDto
import app.mapping.Mapper
import uk.co.brilevia.costa.costa.features.home.orders.productMenu.model.MenuProduct

object MenuProductMapper : Mapper<MenuProduct, CustomisationDto> {
    override fun map(value: MenuProduct) =
        CustomisationDto(
            productSku = value.sku,
            productName = value.name,
            itemId = null,
            quantity = 1,
            isAvailable = value.isAvailable,
            selectedConfigurables = emptyMap(),
            selectedExtraSingles = emptyMap(),
            selectedExtraMultiples = emptyMap(),
            isUpdate = false,
        )
}
