/*
 * Moves the user's server cart to a new store group and selects the new store, reporting whether
 * the migration went through. execute checks its preconditions eagerly. The deferred runMigration
 * then calls commerceApi.migrateCart, saves the selected store, clears the local cart and signals
 * a price change if the cart still holds items.
 */
package app.cart3

import javax.inject.Inject
import app.cart.RefreshSignal
import app.cart4.CartRepository
import api.CartRepository as CommerceApi
import app.commerce.error.isItemsUnavailable
import app.di.providers.StoreChangeUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.hasCartItems

class AttemptStoreMigration @Inject constructor(
    private val commerceApi: CommerceApi,
    private val saveSelectedStoreUseCase: StoreChangeUseCase,
    private val cartStateRepo: CartRepository,
    private val migrationPriceChangeUpdates: RefreshSignal,
) {

    /**
     * The check calls throw IllegalStateException at call time rather than as a Single error.
     * Success emits true, an items-unavailable error emits false, and any other error is rethrown
     * and fails the Single.
     */
    fun execute(result: ShouldMigrateResult): Single<Boolean> {
        check(result.oldOrderStore != null) { "This use case should not be called if the old store is null" }
        check(result.oldStoreGroup != null) { "This use case should not be called if the old store group is null" }
        check(result.oldStoreGroup != result.newStoreGroup) { "Cannot perform migration to the same store group" }

        return Completable
            .defer { runMigration(result) }
            .andThen(Single.just(true))
            .onErrorReturn { suppressMigrationError(it) }
    }

    private fun runMigration(result: ShouldMigrateResult): CompletableSource {
        // migrateCart runs synchronously when the deferred source is subscribed, and its result is
        // not used. mergeCart is true only when the old and new stores share the same storeId.
        commerceApi
            .migrateCart(
                newStoreGroup = result.newStoreGroup,
                oldStoreGroup = requireNotNull(result.oldStoreGroup),
                mergeCart = result.oldOrderStore?.storeId == result.newOrderStore.storeId
            )

        return saveSelectedStoreUseCase
            .selectStore(result.newOrderStore)
            .andThen(cartStateRepo.clearCart().andThen(Completable.fromAction { notifyPriceChangeIfNeeded() }))
    }

    private fun notifyPriceChangeIfNeeded() {
        if (cartStateRepo.getCurrentCartState().hasCartItems()) {
            migrationPriceChangeUpdates.emitEvent()
        }
    }

    private fun suppressMigrationError(it: Throwable) = if (it.isItemsUnavailable()) {
        false
    } else {
        throw it
    }
}
