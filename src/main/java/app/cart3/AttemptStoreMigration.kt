package app.cart3

import app.cart.RefreshSignal
import app.cart4.CartRepository
import app.commerce.CommerceApi
import app.commerce.error.isItemsUnavailable
import app.di.providers.StoreChangeUseCase
import tl.b_2
import tl.f_2
import tl.v_2
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.hasCartItems

class AttemptStoreMigration(
    private val commerceApi: CommerceApi,
    private val saveSelectedStoreUseCase: StoreChangeUseCase,
    private val cartStateRepo: CartRepository,
    private val migrationPriceChangeUpdates: RefreshSignal,
) {

    fun execute(result: ShouldMigrateResult): v_2<Boolean> {
        // Callers must first confirm a migration is needed; these checks fail fast on a wrong
        // call.
        check(result.oldOrderStore != null) { "This use case should not be called if the old store is null" }
        check(result.oldStoreGroup != null) { "This use case should not be called if the old store group is null" }
        check(result.oldStoreGroup != result.newStoreGroup) { "Cannot perform migration to the same store group" }

        return b_2
            .j { runMigration(result) }
            .g(v_2.x(true))
            .C { suppressMigrationError(it) }
    }

    private fun runMigration(result: ShouldMigrateResult): f_2 {
        commerceApi
            .migrateCart(
                newStoreGroup = result.newStoreGroup,
                oldStoreGroup = result.oldStoreGroup,
                hasSameStoreId = result.oldOrderStore?.storeId == result.newOrderStore.storeId
            )

        // The store is saved before the local cart is cleared, then a price-change event may
        // follow.
        return saveSelectedStoreUseCase
            .selectStore(result.newOrderStore)
            .c(cartStateRepo.clearCart().c(b_2.r { notifyPriceChangeIfNeeded() }))
    }

    private fun notifyPriceChangeIfNeeded() {
        // Signals only if the cart reloaded after clearing has items, since an empty cart has no
        // prices to change.
        if (cartStateRepo.getCart2().hasCartItems()) {
            migrationPriceChangeUpdates.emitEvent()
        }
    }

    private fun suppressMigrationError(it: Throwable) = if (it.isItemsUnavailable) {
        false
    } else {
        throw it
    }
}
