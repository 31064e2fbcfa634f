/*
 * Accepts vouchers from a share code, then refreshes the repository on the context from the
 * context provider. The mapper turns the arguments into a request, and acceptVouchers runs first;
 * any exception it throws reaches the caller. The refresh follows, and its failures are only
 * logged.
 */
package app.offers.usecase

import app.coroutines.CoroutineContextProvider
import app.obnotia.ObnoTiaRepository
import timber.log.Timber
import app.offers2.AcceptVouchersRequestMapper
import kotlinx.coroutines.withContext

class AcceptRewardVoucherUseCase(
    private val obnoTiaRepo: ObnoTiaRepository,
    private val mapper: AcceptVouchersRequestMapper,
    private val coroutineContextProvider: CoroutineContextProvider
) {

    data class AcceptVouchersArgs(
        val isFromRegistration: Boolean,
        val shareCode: String
    )

    suspend fun execute(args: AcceptVouchersArgs) {
        withContext(coroutineContextProvider.context()) {
            val requestArgs = mapper.map(args)
            obnoTiaRepo.acceptVouchers(requestArgs)
            // The refresh runs only once acceptance has succeeded; its failure is logged so the
            // accept still counts as done.
            runCatching {
                obnoTiaRepo.refresh()
            }.onFailure {
                Timber.e(it, "${javaClass.name}: Error refreshing vouchers")
            }
        }
    }
}
