/*
 * Turns cart state updates into totals: subtotal, item count and the cart's csd value. Consecutive
 * equal states are dropped before mapping. Any state other than a created cart yields a zero
 * subtotal, zero items and a default Csd.
 */
package app.cart2

import java.math.BigDecimal
import io.reactivex.rxjava3.core.Observable
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import uk.co.renmerex.coremodule.commerce.model.Cart

class CartTotalsProvider(
    private val cartStateUpdates: ObserveCartUseCase
) {

    data class Result(
        val totalPrice: BigDecimal,
        val itemCount: Int,
        val csd: Cart.Csd
    )

    fun observeTotals(): Observable<Result> {
        return cartStateUpdates
            .observeCart()
            .distinctUntilChanged()
            .map { cartState ->
                (cartState as? CartState.CartCreated)
                    ?.cart
                    ?.let { Result(it.subTotal, it.totalItemCount, it.csd) }
                    ?: Result(BigDecimal.ZERO, 0, Cart.Csd(false, false, null, null))
            }
    }

}
