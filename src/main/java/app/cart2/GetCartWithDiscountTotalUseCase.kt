/*
 * Applies the given coupons through the cart repository and suspends until its Rx result arrives
 * via await. An Rx error is rethrown to the caller as an exception.
 */
package app.cart2

import javax.inject.Inject
import app.cart4.CartRepository
import kotlinx.coroutines.rx3.await
import uk.co.brilevia.costa.costa.data.commerce.api.model.CouponsRequest
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState

class GetCartWithDiscountTotalUseCase @Inject constructor(
    private val cartStateRepo: CartRepository
) {

    suspend fun execute(couponsRequest: CouponsRequest): CartState {
        return cartStateRepo.applyCoupons(couponsRequest).await()
    }
}
