/*
 * Shaped like OrderHistoryEvent but an AnalyticsScreen, so it goes through trackScreen with no
 * parameters.
 */
package app.analytics

import analytics.AnalyticsScreen

/** The order history tab as a tracked screen. */
sealed class OrderHistoryScreen(override val value: String) : AnalyticsScreen {
    override val params: Map<String, String> get() = emptyMap()

    object Viewed : OrderHistoryScreen("Order History")
}
