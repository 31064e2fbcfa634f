/*
 * Loads product categories keyed by id, together with a Boolean flag, from the repository, passing
 * skipCache straight through with no other processing.
 */
package productmenu

import app.cart.ProductCategoryRepository
import app.menu.MainCategory as ProductCategory
import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.home.orders.CategoryId
import kotlin.Pair

class ProductCategoryLoader(private val productRepository: ProductCategoryRepository) {
    fun load(skipCache: Boolean): Single<Pair<Map<CategoryId, ProductCategory>, Boolean>> =
            productRepository.getProductCategories(skipCache)
}
