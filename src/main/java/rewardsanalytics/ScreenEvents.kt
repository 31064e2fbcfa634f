/*
 * Each screen is a singleton object carrying its reported name, and by default it sends no
 * parameters.
 */
package rewardsanalytics

import analytics.AnalyticsScreen

/**
 * The screens of the rewards history: the your-rewards tabs (Rewards, Orders) and the view of the
 * transactions list.
 */
sealed class ScreenEvents(
    override val value: String,
    override val params: Map<String, String> = emptyMap(),
) : AnalyticsScreen {
    object Rewards : ScreenEvents("Rewards History") {
        /**
         * Nested under Rewards only for grouping; it is reported as a screen of its own.
         */
        object View : ScreenEvents("Rewards History List")
    }

    object Orders : ScreenEvents("Order History")
}
