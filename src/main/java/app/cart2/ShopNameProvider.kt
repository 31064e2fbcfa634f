/*
 * Returns StoreRepository.getStoreGroup(shopId) as the shop name, as a Maybe.
 */
package app.cart2

import app.auth.StoreRepository
import io.reactivex.rxjava3.core.Maybe

class ShopNameProvider(
    private val storeRepository: StoreRepository
) {

    fun getShopName(shopId: String): Maybe<String> {
        return storeRepository.getStoreGroup(shopId)
    }
}
