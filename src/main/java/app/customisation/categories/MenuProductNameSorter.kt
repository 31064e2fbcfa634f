/*
 * Orders products by name in String's natural, case-sensitive order, and products with equal names
 * keep their input order.
 */
package app.customisation.categories

import uk.co.brilevia.costa.costa.features.home.orders.productMenu.model.MenuProduct

class MenuProductNameSorter {

    fun sortByName(products: List<MenuProduct>): List<MenuProduct> {
        return products.sortedBy { it.name }.toList()
    }
}
