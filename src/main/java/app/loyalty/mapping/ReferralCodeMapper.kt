package app.loyalty.mapping

import javax.inject.Inject
import uk.co.brilevia.costa.costa.data.loyalty.api.model.PromoterCodeCheckResponse
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult

/**
 * The result of checking a promoter (invite) code: the code and whether the service accepts it.
 * The check's response carries only messages, no referral amounts, so both referral data are
 * empty here.
 */
class ReferralCodeMapper @Inject constructor() {

    fun toReferralCodeResult(value: Pair<String, PromoterCodeCheckResponse>): ReferralCodeResult =
        ReferralCodeResult(
            promoterCode = value.first,
            isCodeValid = value.second.valid,
            recipientReferrals = ReferralCodeResult.ReferralData(pointsReferral = null, beansReferral = null),
            promoterReferrals = ReferralCodeResult.ReferralData(pointsReferral = null, beansReferral = null),
        )
}
