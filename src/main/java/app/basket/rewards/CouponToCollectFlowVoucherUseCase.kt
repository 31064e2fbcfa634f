package app.basket.rewards

import javax.inject.Inject
import app.coroutines.CoroutineContextProvider
import app.obnotia.Voucher
import app.offers.collect.CollectFlowOffersHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import uk.co.renmerex.coremodule.commerce.model.Cart

/**
 * Use case responsible for resolving coupons collected to their digitized equivalents.
 */
class CouponToCollectFlowVoucherUseCase @Inject constructor(
    private val collectFlowOffersHelper: CollectFlowOffersHelper,
    private val coroutineContextProvider: CoroutineContextProvider,
) {

    /**
     * Get digitized [Voucher]s for [Cart.Coupon]s with codes matching those of the voucher.
     */
    suspend fun execute(coupons: List<Cart.Coupon>): List<Voucher> {
        // Codes are compared by equality; a voucher whose couponNumber matches any collected
        // coupon code is kept, and an empty coupon list yields no vouchers.
        val couponCodes = coupons.map { it.couponCode }
        return withContext(coroutineContextProvider.io) {
            // first() takes only the current offers snapshot and stops collecting, so later offer
            // updates are not reflected in the result.
            val obnoTia = collectFlowOffersHelper.getOfferEvents().first()
            obnoTia.vouchers.filter { it.couponNumber in couponCodes }
        }
    }
}
