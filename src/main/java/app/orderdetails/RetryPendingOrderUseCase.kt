/*
 * For orders still awaiting check-in, waits until the server reports a different check-in status,
 * so the caller can chain on the result. The order-details request is handed to a RetryExecutor
 * together with a stop predicate. Dependencies come through Providers, so each one is resolved
 * only when a retry happens.
 */
package app.orderdetails

import app.cart2.GetOrderDetailsUseCase
import app.retry.RetryExecutor
import app.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import javax.inject.Provider
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class RetryPendingOrderUseCase(
    private val getOrderUseCase: Provider<GetOrderDetailsUseCase>,
    private val retrySingleWithBackoffUseCase: Provider<RetryExecutor>,
    private val schedulersProvider: Provider<Schedulers>
) {
    /**
     * Only brarevel click-and-serve orders still pending check-in are polled; every other order
     * completes at once.
     */
    fun retryIfPending(placedOrder: PlacedOrder): Completable =
        if (placedOrder.isBrarevel && placedOrder.isClickAndServe2 && placedOrder.checkInStatus == PlacedOrder.CheckInStatus.PENDING) {
            // onErrorComplete swallows any error, so this Completable completes either way. The
            // work runs on io and delivers on the main thread.
            retrySingleWithBackoffUseCase.get()
                .execute(getOrderUseCase.get().getOrderDetails(placedOrder.orderId.toString()), { order -> order.checkInStatus != PlacedOrder.CheckInStatus.PENDING })
                .ignoreElement()
                .onErrorComplete()
                .subscribeOn(schedulersProvider.get().io())
                .observeOn(schedulersProvider.get().mainThread())
        } else Completable.complete()
}
