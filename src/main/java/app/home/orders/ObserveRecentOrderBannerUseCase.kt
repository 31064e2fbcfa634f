/*
 * Turns each order-history emission into a recent-order banner state. When
 * isCollectPreorderEnabledUseCase returns true, the in-flight orders to show are picked from the
 * history, and any such order hides the banner. Otherwise the banner shows the session store's
 * previous placed order, or hides if there is none. The stream starts with a hidden state before
 * any history arrives.
 */
package app.home.orders

import app.cache.Outcome
import app.cart2.OrderCacheUseCase
import app.di.prefs.UserSessionStore
import javax.inject.Provider
import io.reactivex.rxjava3.core.Observable
import app.usecase.IsVisibleCheck
import app.vouchers.ActiveOrderFilter
import uk.co.brilevia.costa.costa.features.home.orders.RecentOrderBannerState

class ObserveRecentOrderBannerUseCase(
    private val isCollectPreorderEnabledUseCase: IsVisibleCheck,
    private val localStorage: Provider<UserSessionStore>,
    private val getInFlightOrdersToShowUseCase: Provider<ActiveOrderFilter>,
    private val observeOrderHistoryUseCase: OrderCacheUseCase
) {
    fun execute(): Observable<RecentOrderBannerState> =
        observeOrderHistoryUseCase.getOrders(Outcome.Success)
            .map { orderHistory ->
                if (isCollectPreorderEnabledUseCase.execute()) {
                    getInFlightOrdersToShowUseCase.get()
                        .filterActiveOrders(orderHistory.orders)
                } else {
                    emptyList()
                }
            }
            .map { ordersInFlightToShow ->
                when {
                    ordersInFlightToShow.isNotEmpty() -> RecentOrderBannerState.HideRecentOrderBanner
                    else -> localStorage.get().previousPlacedOrder
                        ?.let { RecentOrderBannerState.ShowRecentOrderBanner(it) }
                        ?: RecentOrderBannerState.HideRecentOrderBanner
                }
            }
            .startWithItem(RecentOrderBannerState.HideRecentOrderBanner)
}
