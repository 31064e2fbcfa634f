/*
 * Flattens a list of categories into the ordered adapter rows for one menu page. Each category's
 * products are sorted by position and may be preceded by a segment header, and trailing rows are
 * appended at the end.
 */
package app.menu

import app.customisation.categories.MenuItemAdapter
import uk.co.brilevia.costa.costa.features.home.orders.productMenu.model.MenuProduct

object MenuItemBuilder {

    fun buildMenuItems(
        topMainCategory: MainCategory,
        values: List<MainCategory>
    ): List<MenuItemAdapter.MenuItem> = values
        .map { mainCategory ->
            val menuItems =
                mainCategory.categoryProducts
                    .sortedWith(ProductPositionComparator())
                    .map { MenuItemAdapter.MenuItem.ProductItem(it) }
                    .toMutableList<MenuItemAdapter.MenuItem>()

            // A header appears only when more than one category is passed and this one has
            // products; for example, two categories where one is empty yield exactly one header.
            if (values.size > 1 && mainCategory.categoryProducts.isNotEmpty())
                menuItems.add(
                    0,
                    MenuItemAdapter.MenuItem.SegmentItem(mainCategory.name)
                )

            menuItems
        }
        .flatten()
        .toMutableList()
        .also { menuItems ->
            if (menuItems.isNotEmpty())
                // ViewAllItem is added only when at least one product or header row exists.
                menuItems.add(MenuItemAdapter.MenuItem.ViewAllItem)

            // The footer depends only on the top category's exact name and is added even when the
            // list is otherwise empty.
            if (topMainCategory.name == "At Home")
                menuItems.add(MenuItemAdapter.MenuItem.FooterItem)
        }

    class ProductPositionComparator : Comparator<MenuProduct> {
        override fun compare(o1: MenuProduct, o2: MenuProduct): Int =
            compareValues(o1.position, o2.position)
    }
}
