/*
 * Analytics events for the campaign landing screen. Each nested data class fixes its event name
 * and builds the parameter map from its own field, then hands both to the open base class that
 * implements AnalyticsEvent2.
 */
package campaign.landing

import analytics.AnalyticsEvent2

open class AnalyticsEvent(override val value: String, override val params: Map<String, Any>): AnalyticsEvent2 {

    /**
     * A null url yields an empty parameter map rather than a map with a url key.
     */
    data class CampaignLandingSecondaryCtaTapped(val url: String?) : AnalyticsEvent(
        "campaign_landing_secondary_cta_tap", url?.let { mapOf("url" to it) }.orEmpty()
    )

    data class CampaignLandingCtaTapped(val url: String?) : AnalyticsEvent(
        "campaign_landing_cta_tap", url?.let { mapOf("url" to it) }.orEmpty()
    )

    data class CampaignLandingLinkTapped(val url: String) : AnalyticsEvent(
        "campaign_landing_link_tap", mapOf("url" to url)
    )

    data class NotificationLandingShare(val campaignReference: String) : AnalyticsEvent(
        "campaign_landing_share_tap", mapOf("campaignReference" to campaignReference)
    )
}
