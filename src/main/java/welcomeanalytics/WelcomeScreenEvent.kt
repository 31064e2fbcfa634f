/*
 * Analytics screens of the welcome screen as singleton subclasses; Viewed sends the name Welcome
 * with no parameters.
 */
package welcomeanalytics

import analytics.AnalyticsScreen

/** The welcome screen's views, as analytics screens. */
sealed class WelcomeScreenEvent(
    override val value: String,
    override val params: Map<String, String> = emptyMap()
) : AnalyticsScreen {
    object Viewed : WelcomeScreenEvent("Welcome")
}
