/*
 * Serves offer events from the collect-offers cache and forwards voucher selections to it,
 * shifting both onto the IO context supplied by the provider.
 */
package pw

import app.obnotia.ObnoTia
import app.ixdenex.CollectOffersCache
import app.offers.collect.CollectFlowOffersHelper
import app.coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class CollectFlowOffersImpl(
    private val collectOffersCache: CollectOffersCache,
    private val coroutineContextProvider: CoroutineContextProvider
) : CollectFlowOffersHelper {

    /**
     * flowOn moves the cache flow's upstream work to IO, while collectors still receive values in
     * their own context.
     */
    override fun getOfferEvents(): Flow<ObnoTia> = collectOffersCache.getOffersFlow()
        .flowOn(coroutineContextProvider.io)

    override suspend fun applyVoucherSelection(list: List<Int>) {
        withContext(coroutineContextProvider.io) {
            collectOffersCache.selectVouchers(list)
        }
    }

}
