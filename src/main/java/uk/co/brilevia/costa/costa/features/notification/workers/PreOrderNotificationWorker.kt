/*
 * A WorkManager worker that reads a placed order id from its input data, has PlacedOrderNotifier
 * build a dismissible notification for that order and posts it through NotificationPoster.
 * Building is subscribed on the io scheduler and posting runs after a switch to the main-thread
 * scheduler. The nested factory holds the injected collaborators, so a delegating worker factory
 * can build this worker from just the context and parameters that WorkManager supplies.
 */
package uk.co.brilevia.costa.costa.features.notification.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Single
import app.notification.NotificationPoster
import app.notification3.PlacedOrderNotifier
import app.schedulers.Schedulers
import javax.inject.Inject
import workerfactory.ChildWorkerFactory

class PreOrderNotificationWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val orderStatusNotificationCreator: PlacedOrderNotifier,
    private val notificationDispatcher: NotificationPoster,
    private val schedulers: Schedulers,
) : RxWorker(context, workerParams) {

    // The placed order id doubles as the id of the posted notification.
    override fun createWork(): Single<Result> {
        // A missing key throws here, before the Single exists, so onErrorReturn cannot turn it
        // into Result.failure().
        val placedOrderId = inputData.getString("WORKER_PLACED_ORDER_ID") ?: throw IllegalArgumentException("Required value was null.")

        return orderStatusNotificationCreator.notifyOrder(placedOrderId, shouldBeDismissible = true)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .flatMapCompletable { notification -> notificationDispatcher.post(placedOrderId.toInt(), notification) }
            .toSingle { Result.success() }
            .onErrorReturn { Result.failure() }
    }

    class PreOrderWorkerFactory @Inject constructor(
        private val orderStatusNotificationCreator: PlacedOrderNotifier,
        private val notificationDispatcher: NotificationPoster,
        private val schedulers: Schedulers,
    ) : ChildWorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker =
            PreOrderNotificationWorker(
                appContext,
                params,
                orderStatusNotificationCreator,
                notificationDispatcher,
                schedulers
            )
    }

    companion object
}
