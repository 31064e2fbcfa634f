package productmenu

import app.cart.ProductCategoryRepository
import app.customisation.categories.MenuProductMapper
import app.customisation.categories.MenuProductNameSorter
import tl.v_2
import uk.co.brilevia.costa.costa.features.home.orders.productMenu.model.MenuProduct
import wm.m_2

/**
 * Loads the menu products, maps them and sorts them by name, keeping the repository's second flag
 * alongside the sorted list.
 */
class ProductMenuLoader(private val productRepository: ProductCategoryRepository, private val menuProductNameSorter: MenuProductNameSorter, private val menuProductMapper: MenuProductMapper) {
    fun execute(skipCache: Boolean): v_2<m_2<List<MenuProduct>, Boolean>> {
        // An empty product list is turned into an error rather than passed on as an empty menu.
        return productRepository.getProductItems(skipCache)
                .p { (productItems, _) -> productItems.isNotEmpty() }
                .I(v_2.n(Throwable("Empty drinks list")))
                .q { (productItems, isStale) ->
                    v_2.x(productItems)
                            .y(menuProductMapper::mapList)
                            .y(menuProductNameSorter::sortByName)
                            .y { menuProducts -> m_2(menuProducts, isStale) }
                }

    }
}
