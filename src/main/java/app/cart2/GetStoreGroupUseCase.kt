/*
 * Has no @Inject constructor, so it is built by hand; fetch only turns the repository's answer for
 * one storeId into a Single.
 */
package app.cart2

import app.auth.StoreRepository
import io.reactivex.rxjava3.core.Single

/**
 * The commerce store group a store belongs to, as the store repository gives it (its cached
 * group, else the fetched store map); a store with no group fails the Single.
 */
class GetStoreGroupUseCase(
    private val storeRepository: StoreRepository
) {
    fun fetch(storeId: String): Single<String> = storeRepository.getStoreGroup(storeId).toSingle()
}
