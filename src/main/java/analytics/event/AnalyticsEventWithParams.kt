/*
 * Analytics event with a name and optional parameters; a pull-to-refresh event is predefined as a
 * singleton.
 */
package analytics.event

import analytics.AnalyticsEvent2

open class AnalyticsEventWithParams(
    override val value: String,
    override val params: Map<String, Any> = emptyMap()
) : AnalyticsEvent2 {

    object PullToRefreshEvent : AnalyticsEventWithParams(
        "transactions_history_pull_to_refresh"
    )

}
