/*
 * The beans bonus wins. When it is null, whether its referral or its bonus is missing, the points
 * bonus is used.
 */
package invite

import javax.inject.Inject
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult

/**
 * The registration bonus a referred new user gets, from the beans referral or else the points
 * referral; null when the code carries neither.
 */
class GetRafRegisterStringsUseCase @Inject constructor() {
    fun getRecipientReferrals(referralData: ReferralCodeResult.ReferralData?): String? =
        referralData?.beansReferral?.registrationBonus ?: referralData?.pointsReferral?.registrationBonus
}
