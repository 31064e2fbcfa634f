/*
 * Switches the selected store and migrates the server cart when the store group changes.
 * ShouldMigrateUseCase makes the decision; without a group change the store is simply saved. With
 * a change, CartExistsCheck looks for a cart under the old group and the result is tracked. Then
 * either AttemptStoreMigration runs, or the store is saved and the cart emptied. The Single emits
 * true except when a migration reports unavailable items.
 */
package app.cart3

import javax.inject.Inject
import analytics3.AnalyticsEvent
import analytics.CompositeAnalyticsTracker
import app.cart2.EmptyCartUseCase
import app.di.providers.StoreChangeUseCase
import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.model.OrderStore
import io.reactivex.rxjava3.functions.Function

class ChangeSelectedStore @Inject constructor(
    private val hasStoreGroupChangedUseCase: ShouldMigrateUseCase,
    private val doesCartExistOnServerUseCase: CartExistsCheck,
    private val attemptMigrationUseCase: AttemptStoreMigration,
    private val saveSelectedStoreUseCase: StoreChangeUseCase,
    private val fetchCartUseCase: EmptyCartUseCase,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
) {

    fun execute(selectedStore: OrderStore): Single<Boolean> {
        return hasStoreGroupChangedUseCase
            .execute(selectedStore)
            .flatMap { result ->
                if (result.shouldMigrate) {
                    // A null oldStoreGroup here throws inside flatMap and so fails the returned
                    // Single.
                    doesCartExistOnServerUseCase
                        .execute(requireNotNull(result.oldStoreGroup))
                        .flatMap(MigrationResultHandler(result, selectedStore))
                } else {
                    saveSelectedStoreUseCase.selectStore(selectedStore).toSingleDefault(true)
                }
            }
    }

    /**
     * Inner so it can reach the outer use cases and analytics tracker; analytics is recorded for
     * every cart check before branching.
     */
    private inner class MigrationResultHandler(
        private val result: ShouldMigrateResult,
        private val selectedStore: OrderStore,
    ) : Function<Boolean, Single<Boolean>> {
        override fun apply(t: Boolean): Single<Boolean> {
            return handleResult(t)
        }

        fun handleResult(cartExists: Boolean): Single<Boolean> {
            compositeAnalyticsTracker.track(AnalyticsEvent.CartMigration(hasCart = cartExists))

            return if (cartExists) {
                attemptMigrationUseCase.execute(result)
            } else {
                saveSelectedStoreUseCase
                    .selectStore(selectedStore)
                    .andThen(fetchCartUseCase.empty())
                    .toSingleDefault(true)
            }
        }
    }
}
