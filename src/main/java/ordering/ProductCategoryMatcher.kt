/*
 * Walks each category tree recursively. For every category at every depth it scans the whole
 * product list and keeps the products linked to that category's id, with the position copied from
 * that link.
 */
package ordering

import app.menu.MainCategory
import javax.inject.Inject
import uk.co.brilevia.costa.costa.features.home.orders.productMenu.model.Menu
import uk.co.brilevia.costa.costa.features.home.orders.productMenu.model.MenuProduct
import uk.co.renmerex.coremodule.home.orders.CategoryId

/**
 * Builds the menu (OrdersViewModel): each category and subcategory holds the products listed in
 * it, each at its position there.
 */
class ProductCategoryMatcher @Inject constructor() {

    fun match(categories: Map<CategoryId, MainCategory>, products: List<MenuProduct>): Menu =
        Menu(categories.mapValues { (_, category) -> fill(category, products) })

    /**
     * A product linked to none of a category's ids is left out. A product with two links to the
     * same id keeps only the first link's position.
     */
    private fun fill(category: MainCategory, products: List<MenuProduct>): MainCategory = category.copy(
        subcategories = category.subcategories.mapValues { (_, subcategory) -> fill(subcategory, products) },
        categoryProducts = products.mapNotNull { product ->
            product.categories.firstOrNull { it.categoryId == category.id }?.let { product.copy(position = it.position) }
        },
    )
}
