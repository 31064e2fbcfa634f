package app.cart2

import app.di.payments.OrderRepository
import app.history.OrderHistory
import app.interactor.Executable
import io.reactivex.rxjava3.core.Single

class GetOrderHistoryUseCase(
    private val orderRepository: OrderRepository
) : Executable<Single<OrderHistory>> {

    /**
     * Fulfils Executable so callers can run this without arguments.
     */
    override fun execute(): Single<OrderHistory> {
        return orderRepository.fetchOrderHistory()
    }

}
