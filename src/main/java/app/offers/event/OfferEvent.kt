/*
 * Defines offer analytics events as AnalyticsEvent2 values, each with a fixed event name. Events
 * without data are singleton objects with empty params. The two data classes each carry one param
 * built from their constructor argument, so events with equal arguments are equal.
 */
package app.offers.event

import analytics.AnalyticsEvent2

internal open class OfferEvent(
    override val value: String,
    override val params: Map<String, Any> = emptyMap()
) : AnalyticsEvent2 {

    object GiftARewardButtonClick : OfferEvent(value = "gift_a_reward_button")

    object GiftARewardButtonFail : OfferEvent(value = "gift_a_reward_button_fail")

    object OfferTermsLinkClick : OfferEvent(value = "offer_terms_conditions_link")

    /** The share button's information (HomeRewardsViewModel.onShareInfoClick). */
    object ShareInfoClick : OfferEvent(value = "share_rewards_info")

    data class ApplyOfferFailure(
        val code: String
    ) : OfferEvent(
        value = "offer_apply_failure",
        params = mapOf("code" to code)
    )

    data class ApplyOfferSuccess(
        val name: String
    ) : OfferEvent(
        value = "offer_apply",
        params = mapOf("name" to name)
    )
}
