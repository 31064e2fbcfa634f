/*
 * Builds the app's referral-code result from the code the user checked and the service's answer to
 * it, filling in the parts the answer may lack.
 */
package app.loyalty.mapping

import javax.inject.Inject
import uk.co.brilevia.costa.costa.data.loyalty.api.model.PromoterCodeCheckResponse
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult

/**
 * The result of checking a promoter (invite) code: the code and whether the service accepts it.
 * The referral amounts are the response's (what the recipient and the promoter get); a response
 * without them gives empty referral data.
 */
class ReferralCodeMapper @Inject constructor() {

    /**
     * The promoter code is the pair's first value, as it was sent, not read back from the
     * response. isCodeValid is taken as the service gives it. A missing referral block becomes a
     * ReferralData with both amounts null, so the result's referral fields are never null. For
     * example, a response with only recipientReferrals gives promoterReferrals of (null, null).
     */
    fun toReferralCodeResult(value: Pair<String, PromoterCodeCheckResponse>): ReferralCodeResult =
        ReferralCodeResult(
            promoterCode = value.first,
            isCodeValid = value.second.valid,
            recipientReferrals = value.second.recipientReferrals ?: ReferralCodeResult.ReferralData(pointsReferral = null, beansReferral = null),
            promoterReferrals = value.second.promoterReferrals ?: ReferralCodeResult.ReferralData(pointsReferral = null, beansReferral = null),
        )
}
