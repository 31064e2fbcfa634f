/*
 * Contract for use cases that stream the current list of reward items.
 */
package app.offers.usecase

import kotlinx.coroutines.flow.Flow
import rewards.RewardItem

interface OffersListUseCase {
    fun execute(): Flow<List<RewardItem>>
}
