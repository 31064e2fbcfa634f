/*
 * Places a redemption order by passing the arguments to the order repository's refreshOrder,
 * returning its Single of the placed order as is.
 */
package app.cart2

import javax.inject.Inject
import app.basket.model.PlaceOrderArgs
import app.di.payments.OrderRepository
import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class PlaceRedemptionOrderUseCase @Inject constructor(
    private val orderRepository: OrderRepository
) {
    fun placeRedemptionOrder(placeOrderArgs: PlaceOrderArgs): Single<PlacedOrder> {
        return orderRepository.refreshOrder(placeOrderArgs)
    }
}
