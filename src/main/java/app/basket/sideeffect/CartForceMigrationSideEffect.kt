/*
 * Handles the CartForceMigrate action by running the store-change use case for the action's store
 * and reporting the outcome on the output channel; other actions are ignored. A loading-on action
 * is sent first and a loading-off action last. Between them comes either the refreshed cart state
 * or an ErrorCartForceMigration.
 */
package app.basket.sideeffect

import javax.inject.Inject
import app.basket.BasketAction
import app.basket.BasketError
import app.cart2.CartStateFetcher
import app.cart3.ChangeSelectedStore
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.SendChannel

class CartForceMigrationSideEffect @Inject constructor(
    private val cartMigrationUseCase: ChangeSelectedStore,
    private val getCachedCart: CartStateFetcher,
    coroutineDispatcher: CoroutineDispatcher,
) : BasketSideEffect(coroutineDispatcher) {

    override suspend fun handleEffect(action: BasketAction, output: SendChannel<BasketAction>) {
        when (action) {
            is BasketAction.CartForceMigrate -> {
                // This is paired with the loading-off send after the try block, which runs on
                // success, on decline and on any caught Exception alike.
                output.send(BasketAction.LoadingAction(true))
                try {
                    val result = cartMigrationUseCase.execute(action.orderStore).await()
                    if (result) {
                        // On success the cart state is read again from the fetcher, because the
                        // migration result is only a Boolean.
                        output.send(BasketAction.CartStateChanged(getCachedCart.loadCartState().await()))
                    } else {
                        output.send(
                            BasketAction.BasketErrorAction(
                                BasketError.ErrorCartForceMigration(AbortSignal)
                            )
                        )
                    }
                } catch (throwable: Exception) {
                    output.send(BasketAction.BasketErrorAction(BasketError.ErrorCartForceMigration(throwable)))
                }

                output.send(BasketAction.LoadingAction(false))
            }

            else -> return
        }
    }

    // Reported when the migration use case declines to migrate the cart.
    object AbortSignal : Throwable()
}
