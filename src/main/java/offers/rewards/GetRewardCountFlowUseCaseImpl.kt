/*
 * Turns the repository's offer stream into a stream of reward counts. Each ObnoTia collected from
 * observeOffers yields one Int: the number of vouchers with iconCategory "reward", after dropping
 * those whose status is expired and that are also expired at the current London time.
 */
package offers.rewards

import app.obnotia.ObnoTia
import app.obnotia.ObnoTiaRepository
import app.expiry.isExpiredAt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.timeprovider.TimeProvider
import usecase.FlowUseCase

class GetRewardCountFlowUseCaseImpl(
    private val obnoTiaRepo: ObnoTiaRepository,
    private val timeProvider: TimeProvider
) : FlowUseCase<Unit, Int> {
    override fun execute(): Flow<Int> =
        RewardCountFlow(obnoTiaRepo.observeOffers(), timeProvider)

    private class RewardCountFlow(
        private val offers: Flow<ObnoTia>,
        private val timeProvider: TimeProvider
    ) : Flow<Int> {
        // Each collection starts a fresh upstream collection, wrapping the downstream collector so
        // that every offers value is converted before it is emitted.
        override suspend fun collect(collector: FlowCollector<Int>) = offers.collect(RewardCountCollector(collector, timeProvider))

        private class RewardCountCollector<T>(
            private val collector: FlowCollector<Int>,
            private val timeProvider: TimeProvider
        ) : FlowCollector<T> {
            // The cast assumes the upstream flow only emits ObnoTia, which holds for
            // RewardCountFlow.
            override suspend fun emit(value: T) = (value as ObnoTia)
                .vouchers
                .filterNot { it.status.isExpired && it.isExpiredAt(timeProvider.nowLondonZoned()) }
                .count { it.iconCategory == "reward" }
                .let { collector.emit(it) }
        }
    }
}
