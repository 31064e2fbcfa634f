/*
 * Holds one event, sent on pull-to-refresh in the history, with no parameters.
 */
package rewardsanalytics

import analytics.AnalyticsEvent2

/** The events of the rewards history. */
object AnalyticsEvents {
    enum class Refresh(override val value: String) : AnalyticsEvent2 {
        PULL_TO_REFRESH("rewards_history_pull_to_refresh");

        override val params: Map<String, Any> get() = emptyMap()
    }
}
