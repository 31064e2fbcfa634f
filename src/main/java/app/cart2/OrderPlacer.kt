/*
 * Base64-encodes gPayToken and places the order with the encoded token replacing the raw one.
 * Encoding runs only on subscription. Flag 0 is Base64.DEFAULT, which inserts line breaks into
 * long output.
 */
package app.cart2

import javax.inject.Inject
import android.util.Base64
import app.basket.model.PlaceOrderArgs
import app.di.payments.OrderRepository
import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class OrderPlacer @Inject constructor(private val orderRepository: OrderRepository) {

    fun execute(placeOrderArgs: PlaceOrderArgs): Single<PlacedOrder> = Single
        .fromCallable { Base64.encodeToString(placeOrderArgs.gPayToken?.toByteArray(), 0) }
        .flatMap { encodedToken -> orderRepository.placeOrder(placeOrderArgs.copy(gPayToken = encodedToken)) }

}
