/*
 * Accepts the referral terms, then reads the stored promoter code and validates it, emitting the
 * validator's result.
 */
package app.referral

import app.di.basket3.AcceptReferralTerms
import app.wallet.PromoterCodeRepository
import loyalty2.ReferralCodeValidator
import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult
import usecases.AcceptTermsAndCheckPromoterCodeUseCase
import javax.inject.Inject

/**
 * Accept the referral terms & conditions and validate the promoter code used.
 */
class AcceptTermsAndCheckPromoterCode @Inject constructor(
        private val acceptTerms: AcceptReferralTerms,
        private val inviteCodeRepository: PromoterCodeRepository,
        private val promoterCodeCheck: ReferralCodeValidator
) : AcceptTermsAndCheckPromoterCodeUseCase {
    /**
     * getPromoterCode2() is invoked as soon as execute() runs, but its Single is subscribed only
     * after accept() completes. An error from any step ends the chain and skips the later steps.
     */
    override fun execute(): Single<ReferralCodeResult> =
        acceptTerms.accept()
            .andThen(inviteCodeRepository.getPromoterCode2())
            .flatMap { promoterCodeCheck.validateCode(it) }
}
