/*
 * Maps the API's last-ordered product into the screens' model field by field, keeping absent parts
 * absent.
 */
package app.express.mapping

import javax.inject.Inject
import uk.co.brilevia.costa.costa.data.contactlessexpress.api.model.LastOrderedProduct
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.CupSize
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ImageUrls
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.LastOrderedExpressDrink
import uk.co.brilevia.costa.costa.features.contactlessexpress.LastOrderedExpressProduct

/** The drink last ordered at the machine, as the menu's reorder row takes it. */
class LastOrderedProductMapper @Inject constructor(private val additivesMapper: AdditivesMapper) {
    /**
     * Null additives stay null rather than becoming an empty list.
     */
    fun map(product: LastOrderedProduct) = LastOrderedExpressProduct(
        productCode = product.productCode,
        lastOrderedProductAvailable = product.lastOrderedProductAvailable,
        sizeAvailable = product.sizeAvailable,
        additives = product.additives?.map(additivesMapper::map),
        lastOrderedProductDetails = product.lastOrderedProductDetails?.let {
            // A null baseDrinkAvailable counts as false, so the drink's flag is false unless the
            // answer explicitly says true. Null details give a null drink whatever the flag says.
            LastOrderedExpressDrink(it.id, it.name, ImageUrls(it.images.large, it.images.thumbnail), product.baseDrinkAvailable == true)
        },
        selectedCupSize = product.selectedCupSize?.let { CupSize(it.id, it.image, it.name) },
    )
}
