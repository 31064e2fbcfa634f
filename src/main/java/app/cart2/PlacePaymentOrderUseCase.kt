/*
 * Places a payment order by passing the arguments to the order repository's syncOrder and
 * returning its Single of the placed order.
 */
package app.cart2

import javax.inject.Inject
import app.di.payments.OrderRepository
import app.basket.model.PlaceOrderArgs
import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class PlacePaymentOrderUseCase @Inject constructor(
    private val orderRepository: OrderRepository
) {
    fun placePaymentOrder(placeOrderArgs: PlaceOrderArgs): Single<PlacedOrder> {
        return orderRepository.syncOrder(placeOrderArgs)
    }

}
