/*
 * Selects a store while moving the server cart from the current store group to the new store's
 * group, with merging enabled. After the migration step the store is saved, the local cart cleared
 * and a price-change signal emitted if items remain. Each step starts only after the previous one
 * completes, and an error stops the chain.
 */
package app.cart3

import javax.inject.Inject
import app.auth.StoreRepository
import app.cart.RefreshSignal
import app.cart4.CartRepository
import api.CartRepository as CommerceApi
import app.di.providers.StoreChangeUseCase
import io.reactivex.rxjava3.core.Completable
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.hasCartItems
import uk.co.renmerex.coremodule.model.OrderStore
import io.reactivex.rxjava3.functions.BiFunction

class SelectStoreUseCase @Inject constructor(
    private val commerceApi: CommerceApi,
    private val storeRepository: StoreRepository,
    private val saveSelectedStoreUseCase: StoreChangeUseCase,
    private val cartStateRepo: CartRepository,
    private val migrationPriceChangeUpdates: RefreshSignal,
) {

    fun execute(selectedStore: OrderStore): Completable {
        // If either group lookup comes back empty, zipWith is empty and no migration call is made,
        // but saving, clearing and notifying still run. Example: selected group "G2" and current
        // group "G1" call migrateCart with new "G2" and old "G1".
        return storeRepository
            .getStoreGroup(selectedStore.storeId)
            .zipWith(storeRepository.getCurrentStoreGroup(), StoreGroupPairMapper)
            .flatMapCompletable { storeGroups ->
                Completable.fromAction {
                    commerceApi.migrateCart(
                        newStoreGroup = storeGroups.first,
                        oldStoreGroup = storeGroups.second,
                        mergeCart = true
                    )
                }
            }
            .andThen(saveSelectedStoreUseCase.selectStore(selectedStore))
            .andThen(cartStateRepo.clearCart())
            .andThen(Completable.fromAction { notifyPriceChange() })
    }

    private fun notifyPriceChange() {
        val cart = cartStateRepo.getCurrentCartState()

        if (cart.hasCartItems()) {
            migrationPriceChangeUpdates.emitEvent()
        }
    }

    private object StoreGroupPairMapper : BiFunction<String, String, Pair<String, String>> {
        override fun apply(newStoreGroup: String, oldStoreGroup: String): Pair<String, String> {
            return Pair(newStoreGroup, oldStoreGroup)
        }
    }
}
