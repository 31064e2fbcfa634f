package app.cart2

import javax.inject.Inject
import app.basket.BasketState
import app.coroutines.CoroutineContextProvider
import timber.log.Timber
import kotlinx.coroutines.rx3.await
import dagger.Lazy
import kotlinx.coroutines.withContext

class DeleteCart @Inject constructor(
    private val createCart: ClearCartUseCase,
    private val enableBrarevelOnCartUseCase: Lazy<EnableBrarevelOnCartUseCase>,
    private val coroutineContextProvider: CoroutineContextProvider
) {

    suspend fun execute(
        selectedFulfilmentMethod: BasketState.FulfilmentMethod?
    ) = withContext(coroutineContextProvider.io()) {
        // The cart is cleared before the fulfilment method is reapplied, so Brarevel is set on the
        // new cart rather than being cleared away.
        createCart.clearCart().await()
        applyFulfilmentMethod(selectedFulfilmentMethod)
    }

    /**
     * Enables the Brarevel fulfilment method on Cart if selectedFulfilmentMethod is Click&Serve,
     * otherwise we complete (nothing to do here if user is TakeAway or EatIn).
     *
     * @param selectedFulfilmentMethod the previously selected [BasketState.FulfilmentMethod]
     * on the basket screen
     */
    private suspend fun applyFulfilmentMethod(
        selectedFulfilmentMethod: BasketState.FulfilmentMethod?
    ) {
        // A null method does nothing, and the cart stays cleared with no fulfilment applied.
        selectedFulfilmentMethod?.let { fulfilmentMethod ->
            when (fulfilmentMethod) {
                is BasketState.FulfilmentMethod.Brarevel -> {
                    val vehicleColour = fulfilmentMethod.vehicleColour
                    val vehicleRegistration = fulfilmentMethod.vehicleRegistration
                    // Brarevel needs both vehicle details; if either is missing the selection is
                    // dropped and only logged, not treated as an error.
                    if (vehicleColour != null && vehicleRegistration != null) {
                        // The use case is fetched lazily through get(), only on this Brarevel
                        // path.
                        enableBrarevelOnCartUseCase.get().execute(vehicleColour, vehicleRegistration)
                    } else {
                        Timber.d("${DeleteCart::class.java.name}: Unable to persist Click&Serve fulfilment selection")
                    }
                }
                is BasketState.FulfilmentMethod.EatIn,
                is BasketState.FulfilmentMethod.TakeAway ->
                    Timber.d("Cart deleted with ${fulfilmentMethod::class.java.simpleName} fulfilment method selected")
            }
        }
    }
}
