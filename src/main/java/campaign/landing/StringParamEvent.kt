package campaign.landing

import analytics.AnalyticsScreen

open class StringParamEvent(override val value: String, private val params: Map<String, String>) : AnalyticsScreen {

    override fun getParams(): Map<String, String> = params

    /**
     * The screen name carries the campaign reference as its only string param.
     */
    data class NotificationLanding(val campaignReference: String) : StringParamEvent(
        "Campaign Landing", mapOf("campaignReference" to campaignReference)
    )
}
