/*
 * Exposes the repository's offer stream as an observable use case, returning its Flow unchanged.
 */
package app.offers.usecase

import app.obnotia.ObnoTia
import app.obnotia.ObnoTiaRepository
import kotlinx.coroutines.flow.Flow
import app.usecase2.ObservableUseCase

class GetObnoTiaUseCase(private val obnoTiaRepo: ObnoTiaRepository) : ObservableUseCase {
    override fun execute(): Flow<ObnoTia> {
        return obnoTiaRepo.observeOffers()
    }
}
