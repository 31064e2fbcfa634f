/*
 * Contract for a use case returning a Flow of R; execute takes no argument of type P.
 */
package usecase

import kotlinx.coroutines.flow.Flow

/**
 * A use case whose answer is a stream, read again as its source changes (the reward count of the
 * rewards tab: offers.rewards.GetRewardCountFlowUseCaseImpl).
 */
interface FlowUseCase<P, R> {
    fun execute(): Flow<R>
}
