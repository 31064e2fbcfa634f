/*
 * The getter fixes empty parameters for every subclass, so each event passes only its name.
 */
package app.analytics

import analytics.AnalyticsEvent2

/** The events of the order history tab. */
sealed class OrderHistoryEvent(override val value: String) : AnalyticsEvent2 {
    override val params: Map<String, Any> get() = emptyMap()

    object PullToRefresh : OrderHistoryEvent("order_history_pull_to_refresh")
}
