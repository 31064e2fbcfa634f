/*
 * A checked result's promoterCode wins over the default. A null result or a null promoterCode
 * falls back to the default, and if both are null the result is "".
 */
package invite

import javax.inject.Inject
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult

/**
 * The invite code an analytics event reports: the checked code, else the code the user arrived
 * with, else empty.
 */
class GetInviteCodeAnalyticEntry @Inject constructor() {
    operator fun invoke(referralResult: ReferralCodeResult?, defaultPromoterCode: String?): String =
        referralResult?.promoterCode ?: defaultPromoterCode.orEmpty()
}
