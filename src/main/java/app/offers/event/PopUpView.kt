/*
 * Defines pop-up screens as AnalyticsScreen values, each with a fixed screen name. The till and
 * gifting reward pop-ups carry the valid and invalid voucher strings as params under fixed keys.
 * Because they are data classes, two of them are equal when both strings match. All other pop-ups
 * are singleton objects with empty params.
 */
package app.offers.event

import analytics.AnalyticsScreen

internal open class PopUpView(
    override val value: String,
    override val params: Map<String, String> = emptyMap(),
) : AnalyticsScreen {

    object AboutOffersPopUp : PopUpView("About Offers")

    object GiftingHowToPopUp : PopUpView("How Does Gifting Work Pop-up")

    object RewardAcceptedPopUp : PopUpView("Reward Accepted Pop-up")

    data class RewardCannotBeUsedAtTillPopUp(
        private val selectedVouchersValid: String,
        private val selectedVouchersInvalid: String,
    ) : PopUpView(
        "Rewards can't be used at till Pop-up",
        mapOf(
            "vouchers_selected_invalid" to selectedVouchersInvalid,
            "vouchers_selected_valid" to selectedVouchersValid,
        ),
    )

    data class RewardCannotBeGiftedPopUp(
        private val selectedVouchersValid: String,
        private val selectedVouchersInvalid: String,
    ) : PopUpView(
        "Rewards can't be gifted pop-up",
        mapOf(
            "vouchers_selected_invalid" to selectedVouchersInvalid,
            "vouchers_selected_valid" to selectedVouchersValid,
        ),
    )

    object YourRewardsPopUp : PopUpView("Your Rewards")
}
