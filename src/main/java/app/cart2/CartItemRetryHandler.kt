/*
 * Decides, for each error from AddCartItemUseCase's retryWhen, whether to resubscribe or fail,
 * using the counter that stream creates.
 */
package app.cart2

import java.util.concurrent.atomic.AtomicInteger
import org.reactivestreams.Publisher
import uk.co.brilevia.costa.costa.domain.feature.commerce.exception.CommerceException
import app.commerce.error.CartError

/**
 * Retries once after creating the cart when adding an item failed because the cart was not created.
 */
class CartItemRetryHandler constructor (
    private val retries: AtomicInteger,
    private val useCase: AddCartItemUseCase
) : io.reactivex.rxjava3.functions.Function<Throwable, Publisher<*>> {
    override fun apply(throwable: Throwable): Publisher<*> {
        val commerceError = (throwable as? CommerceException)?.error
        // The counter increments on every error, matching or not, so with RETRY_COUNT 1 only the
        // first error can retry; a second CartNotCreatedError reaches 2 and fails.
        return if (retries.incrementAndGet() <= RETRY_COUNT
            && commerceError == CartError.CartNotCreatedError
        ) {
            // Emitting the throwable after clearCart completes makes retryWhen resubscribe; if
            // clearCart fails, that error ends the stream.
            useCase.createCart.clearCart()
                .andThen(io.reactivex.rxjava3.core.Flowable.just(throwable))
        } else {
            io.reactivex.rxjava3.core.Flowable.error<Throwable>(throwable)
        }
    }

    companion object {
        private const val RETRY_COUNT = 1
    }
}
