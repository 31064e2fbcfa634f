package app.cart2

import app.di.payments.OrderRepository
import app.history.OrderHistory
import app.interactor.Executable
import tl.v_2

class GetOrderHistoryUseCase(
    private val orderRepository: OrderRepository
) : Executable<v_2<OrderHistory>> {

    /**
     * Fulfils Executable so callers can run this without arguments.
     */
    override fun execute(): v_2<OrderHistory> {
        return orderRepository.fetchOrderHistory()
    }

}
