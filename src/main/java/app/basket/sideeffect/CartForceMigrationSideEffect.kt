package app.basket.sideeffect

import app.basket.BasketAction
import app.basket.BasketError
import app.cart2.CartStateFetcher
import app.cart3.ChangeSelectedStore
import bq.b
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.SendChannel

class CartForceMigrationSideEffect(
    private val cartMigrationUseCase: ChangeSelectedStore,
    private val getCachedCart: CartStateFetcher,
    coroutineDispatcher: CoroutineDispatcher,
) : BasketSideEffect(coroutineDispatcher) {

    override suspend fun handleEffect(action: BasketAction, output: SendChannel<BasketAction>) {
        when (action) {
            is BasketAction.CartForceMigrate -> {
                output.h(BasketAction.LoadingAction(true))
                try {
                    // A false result is not an exception; it is reported as
                    // ErrorCartForceMigration with AbortSignal.
                    val result = cartMigrationUseCase.execute(action.orderStore).b()
                    if (result) {
                        // The cart is re-read only after a successful migration, so the new
                        // store's cart replaces the old state.
                        output.h(BasketAction.CartStateChanged(getCachedCart.execute().b()))
                    } else {
                        output.h(
                            BasketAction.BasketErrorAction(
                                BasketError.ErrorCartForceMigration(AbortSignal)
                            )
                        )
                    }
                } catch (throwable: Exception) {
                    // Exceptions from the migration or the cart re-read both end here and are
                    // reported the same way.
                    output.h(BasketAction.BasketErrorAction(BasketError.ErrorCartForceMigration(throwable)))
                }

                // Loading is cleared on every path, success, decline or exception.
                output.h(BasketAction.LoadingAction(false))
            }

            else -> return
        }
    }

    // Reported when the migration use case declines to migrate the cart.
    object AbortSignal : Throwable()
}
