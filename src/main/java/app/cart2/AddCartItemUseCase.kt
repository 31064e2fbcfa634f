package app.cart2

import app.basket.model.CartItemPayload
import reactive.a_2
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.rxjava3.core.Single

class AddCartItemUseCase(
    private val addToExistingCart: AddToExistingCartUseCase,
    internal val createCart: ClearCartUseCase
) {

    fun execute(cartItemPayload: CartItemPayload): Single<String> = Single.i {
        addToExistingCart.addItem(cartItemPayload)
    }.E(
        xl.h_2 { errors: tl.h_2<Throwable> ->
            val retries: AtomicInteger = AtomicInteger(0)
            // Errors pass to the handler, which may create the cart and resubscribe the add once.
            errors.s(CartItemRetryHandler(retries, this))
        } as xl.h_2<tl.h_2<Throwable>,
                a_2<*>>
    )
}
