package basket

import app.basket.BasketState
import app.basket.selectedFulfilmentMethod

/**
 * Returns `true` when the selected fulfilment method of a [BasketState] is Click & Serve
 * and one of its required details is missing or blank; `false` otherwise.
 */
internal object BasketValidator {
    /**
     * True when a Brarevel method is missing its vehicle registration or vehicle colour; every
     * other method yields false.
     */
    fun isMissingVehicleDetails(basketState: BasketState): Boolean =
        when (val method = basketState.selectedFulfilmentMethod()) {
            is BasketState.FulfilmentMethod.Brarevel ->
                method.vehicleRegistration.isNullOrBlank() || method.vehicleColour.isNullOrBlank()
            else -> false
        }
}
