/*
 * Loads product items, maps them to menu products, sorts them by name and returns them with the
 * repository's staleness flag.
 */
package productmenu

import app.cart.ProductCategoryRepository
import app.customisation.categories.MenuProductMapper
import app.customisation.categories.MenuProductNameSorter
import io.reactivex.rxjava3.core.Single
import uk.co.brilevia.costa.costa.features.home.orders.productMenu.model.MenuProduct
import kotlin.Pair

class ProductMenuLoader(private val productRepository: ProductCategoryRepository, private val menuProductNameSorter: MenuProductNameSorter, private val menuProductMapper: MenuProductMapper) {
    fun load(skipCache: Boolean): Single<Pair<List<MenuProduct>, Boolean>> {
        // An empty item list becomes an "Empty drinks list" error, so a success always starts from
        // at least one item before mapping; the staleness flag passes through to the result
        // unchanged.
        return productRepository.getProductItems(skipCache)
                .filter { (productItems, _) -> productItems.isNotEmpty() }
                .switchIfEmpty(Single.error(Throwable("Empty drinks list")))
                .flatMap { (productItems, isStale) ->
                    Single.just(productItems)
                            .map(menuProductMapper::mapList)
                            .map(menuProductNameSorter::sortByName)
                            .map { menuProducts -> Pair(menuProducts, isStale) }
                }

    }
}
