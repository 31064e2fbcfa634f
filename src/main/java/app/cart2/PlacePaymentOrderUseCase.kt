package app.cart2

import app.di.payments.OrderRepository
import app.basket.model.PlaceOrderArgs
import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class PlacePaymentOrderUseCase(
    private val orderRepository: OrderRepository
) {
    /**
     * Hands the arguments to the repository as they are; nothing runs until the result is
     * subscribed.
     */
    fun placePaymentOrder(placeOrderArgs: PlaceOrderArgs): Single<PlacedOrder> {
        return orderRepository.placePayment(placeOrderArgs)
    }

}
