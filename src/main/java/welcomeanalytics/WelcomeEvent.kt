/*
 * Analytics events of the welcome screen, each sending its string value and no parameters.
 */
package welcomeanalytics

import analytics.AnalyticsEvent2

/** The welcome screen's actions, as analytics events. */
enum class WelcomeEvent(override val value: String) : AnalyticsEvent2 {
    SIGN_IN_CLICKED("sign_in_clicked");

    override val params: Map<String, Any> get() = emptyMap()
}
