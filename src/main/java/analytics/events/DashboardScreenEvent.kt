/*
 * Describes screen-tracking events as a screen name plus string parameters; the game-shown event
 * reports the Dashboard screen with its Boolean flag stored as text.
 */
package analytics.events

import analytics.AnalyticsScreen

open class DashboardScreenEvent(
        override val value: String,
        override val params: Map<String, String>) : AnalyticsScreen {

    class DashboardGameShownEvent(
            gameShown: Boolean) : DashboardScreenEvent(
                    "Dashboard",
                    mapOf("gameShown" to gameShown.toString()))
}
