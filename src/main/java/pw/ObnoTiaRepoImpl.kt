/*
 * Keeps a local cache of promotions and vouchers in step with the remote API and exposes the
 * cached data as one stream. Each refresh or update calls the API first and then stores fresh
 * lists in the cache, so observers of observeOffers pick up changes through the cache flows rather
 * than from return values. Promotions pass through the activation use case before they are cached.
 */
package pw

import app.obnotia.ObnoTia
import app.obnotia.ObnoTiaApi
import app.obnotia.ObnoTiaRepository
import app.ixdenex.ObnoTiaCache
import app.offers.usecase.PromotionActivationUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import uk.co.renmerex.coremodule.obnotia.model.AcceptVouchersRequestArgs
import uk.co.renmerex.coremodule.obnotia.model.OptInOrOutRequest
import uk.co.renmerex.coremodule.obnotia.model.PromotionResponse
import uk.co.renmerex.coremodule.obnotia.model.VoucherShareRequest

class ObnoTiaRepoImpl (
    private val obnoTiaCache: ObnoTiaCache,
    private val obnoTiaApi: ObnoTiaApi,
    private val promotionActivationUseCase: PromotionActivationUseCase
) : ObnoTiaRepository {

    override fun observeOffers(): Flow<ObnoTia> {
        // combine emits only after both cache flows have emitted at least once, then again
        // whenever either one emits; the third ObnoTia argument is always an empty list.
        return combine(
            obnoTiaCache.getAllPromotionsFlow(),
            obnoTiaCache.getAllVouchersFlow()
        ) { promotions, vouchers ->
            ObnoTia(promotions, vouchers, emptyList())
            }
    }

    override suspend fun acceptVouchers(requestArgs: AcceptVouchersRequestArgs) {
        return obnoTiaApi.acceptVouchers(requestArgs)
    }

    /**
     * All fetches and use-case calls finish before any cache write, so a failure among them leaves
     * both cached lists unchanged.
     */
    override suspend fun refreshVouchers(storeId: String?) {
        val vouchers = obnoTiaApi.getVouchers(storeId)

        // Get promotions and process them
        val promotions = obnoTiaApi.getPromotions(storeId)

        val promotionsResponses = mutableListOf<PromotionResponse>()

        promotions.forEach { promotion ->
            // Keep only the promotions the activation use case returns
            val activatedPromotion = promotionActivationUseCase.execute(promotion)
            if (activatedPromotion != null) {
                promotionsResponses.add(activatedPromotion)
            }
        }

        obnoTiaCache.storePromotionsList(promotionsResponses)
        obnoTiaCache.storeVouchersList(vouchers)
    }

    override suspend fun updateOptIns(optInOrOut: Map<Int, Boolean>) {
        obnoTiaApi.updateOptIns(ArrayList(optInOrOut.map { (key, value) -> OptInOrOutRequest(key,value) } ))
        // Re-reads vouchers without a store id so the cache reflects the new opt-in state.
        obnoTiaCache.storeVouchersList(obnoTiaApi.getVouchers(null))
    }

    override suspend fun refresh(){
        // Only vouchers are refreshed here; cached promotions stay as they were.
        val vouchers = obnoTiaApi.getVouchers(null)
        obnoTiaCache.storeVouchersList(vouchers)
    }

    override suspend fun createShareLink(request: List<VoucherShareRequest>): String {
        val response = obnoTiaApi.shareVouchers(request)
        return response.shareCode
    }



}
