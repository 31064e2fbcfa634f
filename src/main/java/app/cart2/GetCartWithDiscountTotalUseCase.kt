package app.cart2

import app.cart4.CartRepository
import kotlinx.coroutines.rx3.await
import uk.co.brilevia.costa.costa.data.commerce.api.model.CouponsRequest
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState

class GetCartWithDiscountTotalUseCase(
    private val cartStateRepo: CartRepository
) {

    /**
     * Suspends until the repository returns the cart with the coupon discount applied.
     */
    suspend fun execute(couponsRequest: CouponsRequest): CartState {
        return cartStateRepo.getCartWithDiscountTotal(couponsRequest).await()
    }
}
