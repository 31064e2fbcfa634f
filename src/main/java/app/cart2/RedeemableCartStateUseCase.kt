/*
 * Sets the repository's redeem flag to isRedeeming and returns the CartState that
 * CartRepository.setRedeem gives back.
 */
package app.cart2

import javax.inject.Inject
import app.cart4.CartRepository
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState

class RedeemableCartStateUseCase @Inject constructor(
    private val cartStateRepo: CartRepository
) {
    fun getCartState(isRedeeming: Boolean): CartState = cartStateRepo.setRedeem(isRedeeming)
}
