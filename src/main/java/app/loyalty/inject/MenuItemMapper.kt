/*
 * Builds one flat list in order: the reorder rows from ExpressReorderMenuItemMapper, then for each
 * menu group a GroupItem followed by its DrinkItems, then exactly one FooterItem. Example: groups
 * of 2 and 3 drinks with no reorder rows give 1+2+1+3+1 = 8 rows. An empty menu still yields the
 * footer.
 */
package app.loyalty.inject

import app.contactless.express.ExpressReorderMenuItemMapper
import javax.inject.Inject
import uk.co.brilevia.costa.costa.features.contactlessexpress.ExpressMachineData
import uk.co.brilevia.costa.costa.features.contactlessexpress.menu.ContactlessMenuAdapter.MenuItem2

/** The contactless menu's rows: the last ordered drink (if any), each group's title and drinks, then the footer. */
class MenuItemMapper @Inject constructor(private val expressReorderMenuItemMapper: ExpressReorderMenuItemMapper) {
    fun toMenuItems(expressMachineData: ExpressMachineData): List<MenuItem2> =
        expressReorderMenuItemMapper.toMenuItems(expressMachineData) +
            expressMachineData.menu.flatMap { group ->
                listOf(MenuItem2.GroupItem(group.name)) +
                    group.drinks.map { MenuItem2.DrinkItem(it.id, it.name, it.imageUrls, it.isAvailable) }
            } +
            MenuItem2.FooterItem
}
