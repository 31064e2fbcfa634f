/*
 * Copies the machine fields of a menu answer into ExpressMachine, and hands the menu to
 * MenuToMachineConfigMapper to build the config.
 */
package app.express.mapping

import javax.inject.Inject
import uk.co.brilevia.costa.costa.data.contactlessexpress.api.model.ContactlessResponse
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.ExpressMachine

/** The machine a menu answer describes, with its configuration (sizes, sugar, flavours) from the menu. */
class ContactlessResponseMapper @Inject constructor(private val menuToMachineConfigMapper: MenuToMachineConfigMapper) {
    /**
     * The site id comes from the nested site object's siteNo. ExpressMachineDataMapper calls this
     * to fill its machine field.
     */
    fun map(response: ContactlessResponse) = ExpressMachine(
        id = response.machineId,
        name = response.machine,
        isOnline = response.machineOnline,
        currency = response.currency,
        loyalty = response.loyalty,
        config = menuToMachineConfigMapper.map(response.menu),
        siteId = response.site.siteNo,
        token = response.token,
    )
}
