package app.order

import app.cart2.ClearCartUseCase
import app.cart2.EatInCartStateProvider
import app.di.prefs.CollectStoreState
import app.di.providers.StoreChangeUseCase
import kotlinx.coroutines.rx3.await
import app.map.extensions.toOrderStore
import app.storefinder.GetSingleStoreByIdUseCase

class PrepareOttOrderUseCase(
    private val createCart: ClearCartUseCase,
    private val saveSelectedStoreUseCase: StoreChangeUseCase,
    private val ottStorage: CollectStoreState,
    private val getSingleStoreByIdUseCase: GetSingleStoreByIdUseCase,
    private val toggleEatInOnCart: EatInCartStateProvider
) {
    /**
     * Order matters: the store must be selected before the cart is cleared, and eat-in is set last
     * on the fresh cart.
     */
    suspend fun execute() {
        // Only null throws here; an empty code is passed on to the store lookup.
        val storeId = ottStorage.collectStoreCode
            ?: throw IllegalStateException("No ott storeId found")

        val serviceStore = getSingleStoreByIdUseCase.execute(storeId)
        val orderStore = serviceStore.toOrderStore()

        // await suspends until each step completes, so a failure in selection stops the cart clear.
        saveSelectedStoreUseCase.selectStore(orderStore).await()
        createCart.clearCart().await()
        // A null result is reported the same way as a missing store id
        toggleEatInOnCart.fetchCartState(true)
            ?: throw IllegalStateException("No ott storeId found")
    }
}
