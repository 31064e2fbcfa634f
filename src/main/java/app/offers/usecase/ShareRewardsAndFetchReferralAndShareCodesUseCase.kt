/*
 * Shares the chosen vouchers and returns the referral result together with the new share code, all
 * on the IO context. Vouchers are mapped to share requests, the referral code is awaited, the
 * share link is created, and then the repository is refreshed.
 */
package app.offers.usecase

import uk.co.renmerex.coremodule.loyalty.model.ReferralCodeResult
import logging.Logger
import rewards.RewardItem
import app.obnotia.ObnoTiaRepository
import app.offers2.VoucherShareRequestMapper
import usecases.AcceptTermsAndCheckPromoterCodeUseCase
import app.coroutines.CoroutineContextProvider
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

class ShareRewardsAndFetchReferralAndShareCodesUseCase(
    private val obnoTiaRepo: ObnoTiaRepository,
    private val voucherItemsToVoucherShareRequestMapper: VoucherShareRequestMapper,
    private val acceptTermsAndCheckPromoterCodeUseCase: AcceptTermsAndCheckPromoterCodeUseCase,
    private val coroutineContextProvider: CoroutineContextProvider
) {
    suspend fun execute(voucherItems: List<RewardItem.VoucherItem>): Pair<ReferralCodeResult, String> {
        return withContext(coroutineContextProvider.io()) {
            val shareRequests = voucherItemsToVoucherShareRequestMapper.toShareRequests(voucherItems)
            val referralCode = acceptTermsAndCheckPromoterCodeUseCase.execute().await()
            val shareCode = obnoTiaRepo.createShareLink(shareRequests)
            // A failed refresh is only logged, so the codes already obtained are still returned;
            // failures in earlier steps propagate to the caller.
            try {
                obnoTiaRepo.refresh()
            } catch (throwable: Throwable) {
                Logger.error(throwable, "${this::class.java.name}: Error refreshing vouchers")
            }
            Pair(referralCode, shareCode)
        }
    }
}
