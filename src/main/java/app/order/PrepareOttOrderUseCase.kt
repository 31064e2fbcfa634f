package app.order

import app.cart2.ClearCartUseCase
import app.cart2.EatInCartStateProvider
import app.di.prefs.CollectStoreState
import app.di.providers.StoreChangeUseCase
import kotlinx.coroutines.rx3.await
import app.storefinder.GetSingleStoreByIdUseCase
import uk.co.renmerex.coremodule.model.OrderStore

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
        val storeId = ottStorage.getCollectStoreCode()
            ?: throw IllegalStateException("No ott storeId found")

        val serviceStore = getSingleStoreByIdUseCase.execute(storeId)
        // isChanging and cachedAvailability are forced false for a store chosen this way.
        val orderStore = with(serviceStore) {
            OrderStore(
                storeId = getStoreId(),
                name = getName(),
                distance = getDistance(),
                postcode = getPostcode(),
                isChanging = false,
                cachedAvailability = false
            )
        }

        // await suspends until each step completes, so a failure in selection stops the cart clear.
        saveSelectedStoreUseCase.selectStore(orderStore).await()
        createCart.clearCart().await()
        // A null result is reported the same way as a missing store id
        toggleEatInOnCart.fetchCartState(true)
            ?: throw IllegalStateException("No ott storeId found")
    }
}
