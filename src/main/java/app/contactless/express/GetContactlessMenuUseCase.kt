/*
 * Fetches machine data for a token and returns the site name, the mapped menu rows and the raw
 * data together.
 */
package app.contactless.express

import app.loyalty.inject.ContactlessExpressApi
import app.loyalty.inject.MenuItemMapper
import uk.co.brilevia.costa.costa.features.contactlessexpress.ExpressMachineData
import uk.co.brilevia.costa.costa.features.contactlessexpress.menu.ContactlessMenuAdapter.MenuItem2 as MenuItem
import javax.inject.Inject

class GetContactlessMenuUseCase @Inject constructor(
    private val contactlessApi: ContactlessExpressApi,
    private val expressMachineDataToMenuItemMapper: MenuItemMapper,
) {
    /**
     * Errors from the fetch are not caught here and pass to the caller; the mapper runs only after
     * a successful fetch.
     */
    suspend fun execute(token: String): Triple<String?, List<MenuItem>, ExpressMachineData> {
        val menuData = contactlessApi.fetchMachineData(token)
        return Triple(
            menuData.siteName,
            expressMachineDataToMenuItemMapper.toMenuItems(menuData),
            menuData,
        )
    }
}
