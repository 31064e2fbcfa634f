/*
 * Screen-view analytics entries with a screen name and string parameters; one for loyalty card
 * details.
 */
package app.analytics.event

import analytics.AnalyticsScreen

open class ScreenEvent(
  override val value: String,
  override val params: Map<String, String> = mapOf()
) : AnalyticsScreen {
  object LoyaltyCardDetailsScreen : ScreenEvent(
    value = "Loyalty Card Details"
  )
}
