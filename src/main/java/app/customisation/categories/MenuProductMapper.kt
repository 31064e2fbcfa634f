/*
 * Converts a commerce ProductItem into the MenuProduct used by the menu grid, copying fields
 * across and building the image through ProductImageMapper.
 */
package app.customisation.categories

import app.mapping2.ProductImageMapper
import app.mapping.Mapper
import uk.co.brilevia.costa.costa.features.home.orders.productMenu.model.MenuProduct
import uk.co.renmerex.coremodule.commerce.model.ProductItem

class MenuProductMapper(
        private val productImageFactory: ProductImageMapper,
) : Mapper<ProductItem, MenuProduct> {

    /**
     * When image is null, the url is null and lastUpdated.toString() yields the string "null".
     * Every product gets -1 as its fifth argument.
     */
    override fun map(value: ProductItem): MenuProduct = MenuProduct(
        value.sku,
        value.name,
        productImageFactory.toProductImage(
            value.image?.url,
            value.image?.lastUpdated.toString()
        ),
        value.categories,
        -1,
        value.status,
        value.isAvailable,
        value.calorieInformation
    )
}
