package app.cart2

import javax.inject.Inject
import app.cart4.CartRepository
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetSubLocationOnCartUseCase @Inject constructor(
    private val cartStateRepo: CartRepository
) {
    /**
     * Runs on the dispatcher from Dispatchers.IO; the value is passed to the repository without
     * checks.
     */
    suspend fun execute(subLocation: Int): CartState = withContext(Dispatchers.IO) {
        cartStateRepo.setSubLocation(subLocation)
    }
}
