/*
 * Builds ExpressMachineData by running three mappers over one response. The last-ordered product
 * is optional.
 */
package app.express.mapping

import dagger.Lazy
import javax.inject.Inject
import uk.co.brilevia.costa.costa.data.contactlessexpress.api.model.ContactlessResponse
import uk.co.brilevia.costa.costa.features.contactlessexpress.ExpressMachineData

/** A machine's menu answer as the contactless screens take it: the site, the machine, its drink groups and the last drink ordered there. */
class ExpressMachineDataMapper @Inject constructor(
    private val menuToDrinkGroupsMapper: MenuToDrinkGroupsMapper,
    private val contactlessResponseMapper: ContactlessResponseMapper,
    private val lastOrderedProductMapper: Lazy<LastOrderedProductMapper>,
) {
    /**
     * Because the mapper is Lazy, LastOrderedProductMapper and its AdditivesMapper are created
     * only once a response carries a last-ordered product. When there is none, the field is null
     * and that mapper is never built.
     */
    fun map(response: ContactlessResponse) = ExpressMachineData(
        siteName = response.site.siteName,
        machine = contactlessResponseMapper.map(response),
        menu = menuToDrinkGroupsMapper.map(response.menu),
        lastOrderedProduct = response.lastOrderedProduct?.let { lastOrderedProductMapper.get().map(it) },
    )
}
