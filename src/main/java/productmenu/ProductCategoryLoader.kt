package productmenu

import app.cart.ProductCategoryRepository
import categories.ProductCategory
import tl.v_2
import uk.co.renmerex.coremodule.home.orders.CategoryId
import wm.m_2

class ProductCategoryLoader(private val productRepository: ProductCategoryRepository) {
    /**
     * Passes the repository's category map and its Boolean flag straight through.
     */
    fun loadCategories(skipCache: Boolean): v_2<m_2<Map<CategoryId, ProductCategory>, Boolean>> =
            productRepository.getProductCategories(skipCache)
}
