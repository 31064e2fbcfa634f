/*
 * Refreshes vouchers through the repository, for one store id or, by default, none.
 */
package app.offers.usecase

import javax.inject.Inject
import app.obnotia.ObnoTiaRepository

class RefreshObnoTiaUseCase @Inject constructor(
    private val obnoTiaRepo: ObnoTiaRepository
) {
    suspend fun refresh(storeId: String? = null) {
        obnoTiaRepo.refreshVouchers(storeId)
    }
}
