/*
 * Turns the repository's offer stream into a stream of counts. Each ObnoTia that arrives has its
 * expired entries removed, and the vouchers and promotions left are added together. The collectors
 * are created afresh for each collection, so nothing is shared between collectors.
 */
package app.vouchers

import app.obnotia.ObnoTia
import app.obnotia.ObnoTiaRepository
import app.obnotia.removeExpired
import app.time.TimeProvider
import app.usecase.CountFlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetActiveVouchersUseCaseImpl(
    private val obnoTiaRepo: ObnoTiaRepository,
    private val timeProvider: TimeProvider
) : CountFlowUseCase {

    override fun execute(): Flow<Int> =
        VoucherCountFlow(obnoTiaRepo.observeOffers())

    private inner class VoucherCountFlow(private val upstream: Flow<ObnoTia>) :
        Flow<Int> {

        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect(VoucherCountCollector(collector))
        }

        private inner class VoucherCountCollector(
            private val collector: FlowCollector<Int>
        ) : FlowCollector<ObnoTia> {
            override suspend fun emit(value: ObnoTia) {
                // The clock is read on every emission, not once per collection, so each count uses
                // the time its offers arrived.
                val currentTime = timeProvider.now()
                val activeOffers = value.removeExpired(currentTime)

                // Example: 2 remaining vouchers and 3 remaining promotions emit 5.
                val voucherCount = activeOffers.vouchers.size + activeOffers.promotions.size

                collector.emit(voucherCount)
            }
        }
    }
}
