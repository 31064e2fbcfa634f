/*
 * Screen event for campaign landing that carries the campaign reference as its only string
 * parameter.
 */
package campaign.landing

import analytics.AnalyticsScreen

open class StringParamEvent(override val value: String, override val params: Map<String, String>) : AnalyticsScreen {

    data class NotificationLanding(val campaignReference: String) : StringParamEvent(
        "Campaign Landing", mapOf("campaignReference" to campaignReference)
    )
}
