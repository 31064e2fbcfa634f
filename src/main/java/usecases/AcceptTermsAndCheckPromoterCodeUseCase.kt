/*
 * Contract for a one-shot call whose Single emits one ReferralCodeResult or an error; execute
 * takes no input.
 */
package usecases

import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult

/**
 * Accepts the referral terms and checks the user's promoter code (also named
 * loyalty./app.referral.AcceptTermsAndCheckPromoterCodeUseCase).
 */
interface AcceptTermsAndCheckPromoterCodeUseCase {
    fun execute(): Single<ReferralCodeResult>
}
