/*
 * Rebuilds the cart from a past order. It records the order's flow, fetches the store group for
 * its store, refills the cart from the order, then saves its store as selected.
 */
package app.cart2

import app.cart3.CartUpdateUseCase
import app.di.providers.OrderFlow
import app.di.providers.PreviousOrderFlowStorage
import app.auth.StoreRepository
import io.reactivex.rxjava3.core.Completable
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class ReorderFromLastOrderUseCase(
    private val createCartFromLastOrderUseCase: CartUpdateUseCase,
    private val saveSelectedStoreUseCase: StoreRepository,
    private val getStoreGroup: GetStoreGroupUseCase,
    private val previousOrderFlowStorage: PreviousOrderFlowStorage
) {
    fun execute(placedOrder: PlacedOrder): Completable {
        // Set immediately when execute is called, before subscription. isBrarevel is checked
        // before isCsd, so an order with both flags maps to BRAREVEL.
        previousOrderFlowStorage.setOrderFlow(
            when {
                placedOrder.isBrarevel -> OrderFlow.BRAREVEL
                placedOrder.isCsd -> OrderFlow.CSD
                else -> OrderFlow.COLLECT
            }
        )
        return getStoreGroup.fetch(placedOrder.store.storeId).flatMapCompletable {
            // The store is saved only after the cart update completes, so a failed update skips
            // it.
            createCartFromLastOrderUseCase.updateCart(
                orderId = placedOrder.orderId.toString(),
                orderStoreGroup = it,
                storeId = placedOrder.store.storeId
            ).andThen(saveSelectedStoreUseCase.saveSelectedStore(placedOrder.store))
        }
    }
}
