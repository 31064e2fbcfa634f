/*
 * Decides whether picking a store moves the user into a different store group, resolving groups
 * through StoreRepository. With a current store, both groups are looked up and zipped into one
 * result, the selected store's lookup passing force = true. Without one, only the selected store's
 * group is looked up and the old fields stay null, so shouldMigrate is false. A missing selected
 * group ends in a NullPointerException error.
 */
package app.cart3

import javax.inject.Inject
import app.auth.StoreRepository
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.model.OrderStore

class ShouldMigrateUseCase @Inject constructor(private val storeRepository: StoreRepository) {
    fun execute(selectedStore: OrderStore): Single<ShouldMigrateResult> {
        // If either group lookup in the zip is empty, the zip is empty too, so the fallback below
        // also runs when a current store exists and returns null old fields.
        return storeRepository.getCurrentStore()
            .flatMap { currentStore: OrderStore ->
                Maybe.zip(
                    storeRepository.getStoreGroup(currentStore.storeId),
                    storeRepository.getStoreGroup(selectedStore.storeId, force = true),
                    { currentStoreGroup: String, selectedStoreGroup: String ->
                        ShouldMigrateResult(
                            oldOrderStore = currentStore,
                            oldStoreGroup = currentStoreGroup,
                            newOrderStore = selectedStore,
                            newStoreGroup = selectedStoreGroup
                        )
                    })
            }.switchIfEmpty(
                // No current store: only the selected store's group is resolved
                storeRepository.getStoreGroup(selectedStore.storeId)
                    .map { selectedStoreGroup: String ->
                        ShouldMigrateResult(
                            oldOrderStore = null,
                            oldStoreGroup = null,
                            newOrderStore = selectedStore,
                            newStoreGroup = selectedStoreGroup
                        )
                    }
                    .switchIfEmpty(Single.error(NullPointerException("Store group not found for store Id ${selectedStore.storeId}")))
            )
    }
}
