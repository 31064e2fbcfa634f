/*
 * Supplies offer events as a flow and applies a chosen list of voucher ids.
 */
package app.offers.collect

import app.obnotia.ObnoTia
import kotlinx.coroutines.flow.Flow

interface CollectFlowOffersHelper {
    fun getOfferEvents(): Flow<ObnoTia>
    suspend fun applyVoucherSelection(selectedVoucherIds: List<Int>)
}
