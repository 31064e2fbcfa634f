/*
 * Places an order for basket actions that carry an order store, and reports the progress and the
 * outcome as actions on the output. executeSideEffect reads the basket state, then calls
 * placeOrder. If that fails, it forces a cart migration, retries once without a time slot after a
 * missed-slot error, or emits an ordering error. placeOrder picks the slot and emits OrderPlaced.
 * Loading is switched on before the attempt and off at the end, with a voucher refresh in between
 * for redemption and free-with-voucher orders.
 */
package app.basket.sideeffect

import javax.inject.Inject
import app.basket.ActionOutput
import app.basket.BasketAction
import app.basket.BasketError
import app.basket.BasketState
import app.cart2.CartAgeTracker
import app.cart2.PlaceOrderUseCase2 as PlaceOrderUseCase
import app.commerce.error.isMissedTimeSlotError
import app.commerce.error.requiresCartMigration
import app.offers.usecase.RefreshVouchersUseCase
import kotlinx.coroutines.CoroutineDispatcher

internal class PlaceOrderSideEffect @Inject constructor(
    private val placeOrderUseCase: PlaceOrderUseCase,
    coroutineDispatcher: CoroutineDispatcher,
    private val refreshVouchersUseCase: RefreshVouchersUseCase,
    private val trackMissedTimeslotEventsUserCase: CartAgeTracker
) : BasketSideEffect(coroutineDispatcher) {

    override suspend fun executeSideEffect(
        action: BasketAction,
        stateAccessor: () -> BasketState,
        output: ActionOutput<BasketAction>
    ) {
        // Other actions return at once and emit nothing, not even the loading flags.
        if (action !is BasketAction.HasOrderStore) return

        output.emit(BasketAction.LoadingAction(true))

        // The state is read once, so a retry uses the same basket snapshot as the first attempt.
        val basketState = stateAccessor.invoke()
        try {
            placeOrder(
                action = action,
                output = output,
                basketState = basketState,
                showMissedTimeSlotDialog = false
            )
        } catch (ex: Exception) {
            when {
                ex.requiresCartMigration() -> {
                    // Force a migration to a new cart
                    output.emit(
                        BasketAction.CartForceMigrate(action.orderStore)
                    )
                }
                ex.isMissedTimeSlotError() -> {
                    // The tracker gets the missed slot before the retry, because the retry drops
                    // the slot from the order.
                    trackMissedTimeslotEventsUserCase.trackCartAge(basketState.selectedTimeSlot)

                    try {
                        placeOrder(
                            action = action,
                            output = output,
                            basketState = basketState,
                            showMissedTimeSlotDialog = true
                        )
                    } catch (ex2: Exception) {
                        when {
                            // A migration error on the retry is handled like one on the first try;
                            // any other error is reported with the retry's exception, not the
                            // original one.
                            ex2.requiresCartMigration() -> {
                                // Force a migration to a new cart
                                output.emit(
                                    BasketAction.CartForceMigrate(action.orderStore)
                                )
                            }
                            else -> output.emit(BasketAction.BasketErrorAction(BasketError.ErrorPlacingOrder(ex2)))
                        }
                    }
                }
                else -> {
                    output.emit(BasketAction.BasketErrorAction(BasketError.ErrorPlacingOrder(ex)))
                }
            }
        }

        // This runs after a success and after every handled failure alike, so the vouchers are
        // refreshed even when no order was placed.
        if (action is BasketAction.PlaceRedemptionOrder || action is BasketAction.PlaceFreeWithVoucherOrder)
            refreshVouchersUseCase.refresh()

        output.emit(BasketAction.LoadingAction(false))
    }

    private suspend fun placeOrder(
        action: BasketAction.HasOrderStore,
        output: ActionOutput<BasketAction>,
        basketState: BasketState,
        showMissedTimeSlotDialog: Boolean
    ) {
        // after a missed time slot the order is placed without a slot
        val selectedSlot = if (showMissedTimeSlotDialog) null else basketState.selectedTimeSlot
        val placedOrder = placeOrderUseCase.execute(action, basketState, selectedSlot)
        // The flag tells consumers whether this order came from the slotless retry; it is true
        // only on the call from the missed-slot branch.
        output.emit(BasketAction.OrderPlaced(placedOrder, showMissedTimeSlotDialog))
    }
}
