/*
 * Contract that streams successive lists of BrazeContentCard items as a Flow.
 */
package app.usecase

import app.braze.BrazeContentCard
import kotlinx.coroutines.flow.Flow

/**
 * Retrieve content cards
 */
interface ListFlowUseCase {
    fun execute(): Flow<List<BrazeContentCard>>
}
