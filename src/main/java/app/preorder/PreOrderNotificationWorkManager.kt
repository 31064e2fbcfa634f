/*
 * Schedules PreOrderNotificationWorker as one-time work due at a placed order's requiredFor time,
 * under the name WORK_NAME plus the order id.
 */
package app.preorder

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import uk.co.brilevia.costa.costa.features.notification.workers.PreOrderNotificationWorker
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

/**
 * Queues PreOrderNotificationWorker for a pre-order the basket has placed (ShowOverviewSideEffect):
 * unique work per order, run at the order's required-for time (the tree names no other), with the
 * order id the worker reads.
 */
class PreOrderNotificationWorkManager @Inject constructor(
    private val workManagerProvider: Provider<WorkManager>
) {

    fun schedule(placedOrder: PlacedOrder) {
        // An order with no requiredFor time schedules nothing.
        val requiredFor = placedOrder.requiredFor ?: return
        // For example, a requiredFor ten minutes ahead gives 600000 ms. A past time gives a
        // negative difference, which is clamped to 0, so the job is eligible at once.
        val delay = (requiredFor.time - System.currentTimeMillis()).coerceAtLeast(0)
        val request = OneTimeWorkRequest.Builder(PreOrderNotificationWorker::class.java)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .setInputData(workDataOf(PLACED_ORDER_ID to placedOrder.orderId.toString()))
            .build()
        // REPLACE cancels any pending job with the same name, so scheduling one order twice leaves
        // only the later request.
        workManagerProvider.get().enqueueUniqueWork(
            "$WORK_NAME${placedOrder.orderId}", ExistingWorkPolicy.REPLACE, request
        )
    }

    companion object {
        const val WORK_NAME = "pre_order_notification_"
        const val PLACED_ORDER_ID = "WORKER_PLACED_ORDER_ID"
    }
}
