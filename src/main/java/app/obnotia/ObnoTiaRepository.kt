/*
 * Exposes offers as a Flow of ObnoTia snapshots, with suspend calls to refresh, share, accept or
 * opt in and out.
 */
package app.obnotia

import kotlinx.coroutines.flow.Flow
import uk.co.renmerex.coremodule.obnotia.model.AcceptVouchersRequestArgs
import uk.co.renmerex.coremodule.obnotia.model.VoucherShareRequest

interface ObnoTiaRepository {

    fun observeOffers(): Flow<ObnoTia>

    suspend fun refresh()

    /**
     * Creates a share link for the given vouchers.
     */
    suspend fun createShareLink(request: List<VoucherShareRequest>): String

    suspend fun acceptVouchers(requestArgs: AcceptVouchersRequestArgs)

    /**
     * Map keys are unique, so each Int id carries exactly one opt-in flag.
     */
    suspend fun updateOptIns(optInOrOut: Map<Int, Boolean>)

    suspend fun refreshVouchers(storeId: String?)
}
