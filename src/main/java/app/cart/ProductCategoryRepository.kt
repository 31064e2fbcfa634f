/*
 * Turns the commerce API's category tree into a two-level map of categories keyed by id, and
 * exposes categories and products as RxJava Singles. getProductCategories wraps the blocking API
 * call so it runs on subscription and logs any error without swallowing it. It then keeps only
 * active top-level categories ordered by position, converts each with toCategory, and pairs the
 * map with the flag returned alongside the response. getProductItems passes the API's pair through
 * unchanged apart from the error logging.
 */
package app.cart

import app.menu.MainCategory as Category
import api.CartRepository
import timber.log.Timber
import io.reactivex.rxjava3.core.Single
import uk.co.brilevia.costa.costa.data.commerce.api.model.product.ProductCategoryResponse
import uk.co.renmerex.coremodule.commerce.model.ProductItem
import uk.co.renmerex.coremodule.home.orders.CategoryId

class ProductCategoryRepository(private val commerceApi: CartRepository) {

    /**
     * Builds one top-level category whose children map holds its subcategories, while each child
     * gets an empty map and empty list, so the tree stops at two levels. toMap keeps insertion
     * order and the last entry per key, so two subcategories sharing an id collapse to the later
     * one by position.
     */
    private fun toCategory(response: ProductCategoryResponse): Category {
        return Category(
            CategoryId(response.id),
            CategoryId(response.parentId),
            response.categoryName,
            response.isCategoryActive,
            response.position,
            // Only the active subcategories, ordered by position, each without children of its own
            response.subcategories
                .filter { it.isCategoryActive }
                .sortedBy { it.position }
                .map {
                    val id = CategoryId(it.id)
                    id to Category(
                        id,
                        CategoryId(it.parentId),
                        it.categoryName,
                        it.isCategoryActive,
                        it.position,
                        hashMapOf(),
                        mutableListOf()
                    )
                }
                .toMap(),
            mutableListOf()
        )
    }

    /**
     * associateBy treats duplicate top-level ids the same way: the later one by position wins.
     * skipCache is passed straight to the API call.
     */
    fun getProductCategories(skipCache: Boolean): Single<Pair<Map<CategoryId, Category>, Boolean>> =
        Single.fromCallable {
            // Runs only when subscribed, on the subscribing thread, and a thrown exception becomes
            // the Single's error.
            commerceApi.getProductCategories(skipCache)
        }
            .doOnError {
                // Logs the error and still forwards it downstream.
                Timber.e(it)
            }
            .flatMap { (response, limitedData) ->
                Single.just(response.subcategories)
                    .map { categories ->
                        categories
                            .filter { it.isCategoryActive }
                            .sortedBy { it.position }
                            .map { toCategory(it) }
                            .associateBy { it.id }
                    }
                    .map {
                        // The second value from the API response is carried through untouched.
                        Pair(it, limitedData)
                    }
            }

    fun getProductItems(skipCache: Boolean): Single<Pair<List<ProductItem>, Boolean>> =
        Single.fromCallable {
            commerceApi.getProducts(skipCache)
        }
            .doOnError {
                Timber.e(it)
            }
}
