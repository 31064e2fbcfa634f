package app.cart2

import javax.inject.Inject
import app.cart4.CartRepository
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Marks cart as brarevel
 */
class EnableBrarevelOnCartUseCase @Inject constructor(
    private val cartStateRepo: CartRepository
) {
    /**
     * Sets the vehicle details, which marks the cart as brarevel.
     */
    suspend fun execute(registration: String, vehicleModel: String): CartState =
        withContext(Dispatchers.IO) {
            cartStateRepo.setVehicleDetails(registration, vehicleModel)
        }
}
