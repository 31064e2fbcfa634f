/*
 * Assembles the share subject and message from string resources, filling the message with the
 * referral result and both strings of the pair.
 */
package app.offers.usecase

import formatting.PluralStringFormatter
import resources.R
import app.resources2.StringProvider
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult

class ShareTextsBuilder(
    private val stringProvider: StringProvider,
    private val pluralStringFormatter: PluralStringFormatter,
) {
    fun buildShareTexts(
        referralCodeResult: ReferralCodeResult,
        shareLinkAndCode: Pair<String, String>
    ): ShareRewardsShareTexts {
        val subject = stringProvider.getString(R.string.share_rewards_subject)

        // Arguments go in this order: the pair's first string, the promoter code, the pluralized
        // beans count from firstTransactionValue via toInt, then the pair's second string. A null
        // beansReferral makes requireNotNull throw.
        val message = stringProvider.getString(
            R.string.share_rewards_message,
            shareLinkAndCode.first,
            referralCodeResult.promoterCode,
            pluralStringFormatter.format(
                requireNotNull(referralCodeResult.promoterReferrals.beansReferral).firstTransactionValue.toInt(),
                R.plurals.beans
            ),
            shareLinkAndCode.second
        )
        return ShareRewardsShareTexts(subject, message)
    }
}
