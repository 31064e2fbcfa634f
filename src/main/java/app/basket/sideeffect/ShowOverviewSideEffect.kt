/*
 * Reacts to each placed order in the basket: the first brarevel or CSD order turns off its stored
 * overview flag, and otherwise a qualifying order schedules a pre-order notification when the
 * pre-order check passes. All other actions are ignored.
 */
package app.basket.sideeffect

import javax.inject.Inject
import app.basket.BasketAction
import app.basket.BasketState
import app.di.prefs.BrarevelOverviewStore
import app.di.prefs.ToggleStore
import app.preorder.PreOrderNotificationWorkManager
import app.usecase.IsVisibleCheck
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.SendChannel
import timber.log.Timber

class ShowOverviewSideEffect @Inject constructor(
    private val showBrarevelOverviewStorage: BrarevelOverviewStore,
    private val showCsdOverviewStorage: ToggleStore,
    private val collectPreorderEnabledUseCase: IsVisibleCheck,
    private val preOrderNotificationWorkManager: PreOrderNotificationWorkManager,
    coroutineDispatcher: CoroutineDispatcher
) : BasketSideEffect(coroutineDispatcher) {

    override suspend fun handleAction(
        action: BasketAction,
        stateAccessor: () -> BasketState,
        output: SendChannel<BasketAction>
    ) {
        when (action) {
            is BasketAction.OrderPlaced -> when {
                // The branches are exclusive, so a qualifying brarevel or CSD order skips the
                // pre-order scheduling below on the same pass.
                action.placedOrder.isBrarevel &&
                    showBrarevelOverviewStorage.isBrarevelOverviewShown -> {
                    // Clearing the flag limits the overview to before the first brarevel order.
                    showBrarevelOverviewStorage.isBrarevelOverviewShown = false
                    Timber.i("Initial brarevel order placed, setting showBrarevelOverview to false")
                }
                // Reached only when the brarevel branch does not apply. Clearing the toggle stops
                // this branch from firing on later CSD orders.
                action.placedOrder.isCsd &&
                    showCsdOverviewStorage.isEnabled() -> {
                    showCsdOverviewStorage.setEnabled(false)
                    Timber.i("Initial CSD order placed, setting showCsdOverview to false")
                }
                // The feature check runs before the order's own condition, so it is evaluated for
                // every placed order that reaches this branch. If neither part holds, nothing
                // happens.
                collectPreorderEnabledUseCase.execute() &&
                    action.placedOrder.hasRequiredFor -> preOrderNotificationWorkManager.schedule(action.placedOrder)
            }
            else -> Unit
        }
    }
}
