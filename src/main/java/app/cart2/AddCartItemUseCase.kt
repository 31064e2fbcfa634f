/*
 * Adds an item to the cart through AddToExistingCartUseCase, deferred so each subscription makes a
 * fresh call. On error, CartItemRetryHandler may run createCart before the add is tried again.
 */
package app.cart2

import app.basket.model.CartItemPayload
import org.reactivestreams.Publisher
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class AddCartItemUseCase @Inject constructor(
    private val addToExistingCart: AddToExistingCartUseCase,
    internal val createCart: ClearCartUseCase
) {

    fun execute(cartItemPayload: CartItemPayload): Single<String> = Single.defer {
        addToExistingCart.addItem(cartItemPayload)
    }.retryWhen(
        io.reactivex.rxjava3.functions.Function { errors: io.reactivex.rxjava3.core.Flowable<Throwable> ->
            val retries: AtomicInteger = AtomicInteger(0)
            errors.flatMap(CartItemRetryHandler(retries, this))
        } as io.reactivex.rxjava3.functions.Function<io.reactivex.rxjava3.core.Flowable<Throwable>,
                Publisher<*>>
    )
}
