package productmenu

import app.cart.ProductCategoryRepository
import categories.ProductCategory
import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.home.orders.CategoryId
import kotlin.Pair

class ProductCategoryLoader(private val productRepository: ProductCategoryRepository) {
    /**
     * Passes the repository's category map and its Boolean flag straight through.
     */
    fun loadCategories(skipCache: Boolean): Single<Pair<Map<CategoryId, ProductCategory>, Boolean>> =
            productRepository.getProductCategories(skipCache)
}
