package preorder

import account.awaitUntil
import account.signIn
import account.startServer
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.workDataOf
import app.preorder.PreOrderNotificationWorkManager
import java.math.BigDecimal
import java.util.Date
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInOrderItem
import standin.StandInServer
import standin.addOrder
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.features.notification.workers.PreOrderNotificationWorker
import app.di.DaggerAppComponent

/**
 * A placed pre-order's notification: queued as unique work for the order, and the worker, built by
 * the real Application's worker factory, posts the order's number and status under its id.
 */
@RunWith(RobolectricTestRunner::class)
class PreOrderNotificationJobTest {
    private val server: StandInServer = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun aPreOrdersNotificationIsQueuedAndPostedWhenItsWorkerRuns() {
        server.signIn("ann@example.com", "Secret123!")
        val id = server.addOrder("ann@example.com", "1042", "High Street", listOf(StandInOrderItem("latte", "Latte", BigDecimal("3.10"), 1)))
        val app = ApplicationProvider.getApplicationContext<Application>()
        val order = DaggerAppComponent.factory().create(app).commerceRepository().getOrderById(id.toString())
            .copy(requiredFor = Date(System.currentTimeMillis() + 3_600_000L))

        PreOrderNotificationWorkManager { WorkManager.getInstance(app) }.schedule(order)
        val queued = WorkManager.getInstance(app).getWorkInfosForUniqueWork("${PreOrderNotificationWorkManager.WORK_NAME}$id").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), queued.map { it.state })

        val workerFactory = (app as Configuration.Provider).workManagerConfiguration.workerFactory
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf(PreOrderNotificationWorkManager.PLACED_ORDER_ID to id.toString()), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, WorkManagerTaskExecutor(Runnable::run), workerFactory,
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() },
        )
        val worker = workerFactory.createWorkerWithDefaultFallback(app, PreOrderNotificationWorker::class.java.name, params)
            as PreOrderNotificationWorker
        // The worker reads the order on a background thread and posts on the main thread.
        val result = worker.createWork().test()
        awaitUntil { result.values().isNotEmpty() }
        assertEquals(listOf(ListenableWorker.Result.success()), result.values())
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(id)
        assertEquals(app.getString(R.string.order_notification_title, order.orderNumber), shadowOf(posted).contentTitle.toString())
    }
}
