/*
 * Forwards each refresh call directly to the repository's refresh method.
 */
package app.offers.usecase

import app.obnotia.ObnoTiaRepository

class RefreshVouchersUseCase(
    private val obnoTiaRepo: ObnoTiaRepository
) {
    suspend fun refresh() {
        obnoTiaRepo.refresh()
    }
}
