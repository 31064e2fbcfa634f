/*
 * Declares suspend remote calls for offers: fetching vouchers and promotions for an optional store
 * id, dismissing a promotion, updating opt-ins, sharing vouchers and accepting them.
 */
package app.obnotia

import uk.co.renmerex.coremodule.obnotia.model.AcceptVouchersRequestArgs
import uk.co.renmerex.coremodule.obnotia.model.OptInOrOutRequest
import uk.co.renmerex.coremodule.obnotia.model.PromotionResponse
import uk.co.renmerex.coremodule.obnotia.model.VoucherResponse
import uk.co.renmerex.coremodule.obnotia.model.VoucherShareRequest
import uk.co.renmerex.coremodule.obnotia.model.VoucherShareResponse

interface ObnoTiaApi {

    suspend fun dismissPromotion(promotionId: Int)

    suspend fun updateOptIns(request: List<OptInOrOutRequest>)

    suspend fun shareVouchers(vouchers: List<VoucherShareRequest>): VoucherShareResponse

    /**
     * A null storeId is passed through as is, and its meaning is left to the implementation.
     */
    suspend fun getVouchers(storeId: String?): List<VoucherResponse>

    suspend fun getPromotions(storeId: String?): List<PromotionResponse>

    suspend fun acceptVouchers(requestArgs: AcceptVouchersRequestArgs)
}
