/*
 * Builds each worker directly with the application's own WorkerFactory, taken from its WorkManager
 * configuration, and runs createWork synchronously with a chosen run-attempt count. Each test
 * compares the result at two attempt counts to pin the boundary: retry below the limit, failure at
 * it. The token worker fails for lack of a signed-in user; the tap worker fails because the server
 * has been stopped.
 */
package background

import account.startServer
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker.Result
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.rxjava3.RxWorker
import androidx.work.workDataOf
import app.push.PushMessagingService
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import uk.co.brilevia.costa.costa.domain.feature.commerce.firebase.SendFcmTokenToCommerceWorker
import uk.co.brilevia.costa.costa.domain.feature.events.interactor.NotificationTappedRetryWorker

/**
 * A failed call in the commerce token worker and the notification-tapped worker, built by the app's worker
 * factory: a retry while attempts remain (ten for the token, five for the tap), then a failure.
 */
@RunWith(RobolectricTestRunner::class)
class WorkerRetryRulesTest {
    private val server = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.apiBase")
    }

    private fun run(worker: Class<out RxWorker>, input: Data, attempt: Int): Result {
        val workerFactory = (app as Configuration.Provider).workManagerConfiguration.workerFactory
        // The parameters are assembled by hand: a random id, the given input, no tags, default
        // runtime extras, the attempt count and generation 0. Executors run tasks inline on the
        // calling thread. The progress and foreground updaters throw, so any attempt by a worker
        // to use them fails the test.
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), attempt, 0, Runnable::run,
            WorkManagerTaskExecutor(Runnable::run), workerFactory,
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() },
        )
        // createWorkerWithDefaultFallback tries the app's factory first. The cast to RxWorker
        // holds for both workers tested here.
        val built = workerFactory.createWorkerWithDefaultFallback(app, worker.name, params) as RxWorker
        // blockingGet waits on the test thread for the single Result, while subscription happens
        // on the io scheduler.
        return built.createWork().subscribeOn(Schedulers.io()).blockingGet()
    }

    @Test
    fun aTokenCommerceRefusesIsRetriedUntilTheTenthAttempt() {
        // a token from the messaging service, no one signed in: the commerce service answers 401
        Robolectric.buildService(PushMessagingService::class.java).create().get().onNewToken("token-2")

        assertEquals(Result.retry(), run(SendFcmTokenToCommerceWorker::class.java, Data.EMPTY, 0))
        // At attempt 10 the same 401 becomes a failure, and its output data carries the error
        // description. Attempts 0 to 9 make up the ten that may retry.
        assertEquals(Result.failure(workDataOf("error_desc" to "Unauthorized")), run(SendFcmTokenToCommerceWorker::class.java, Data.EMPTY, 10))
    }

    @Test
    fun aTapTheEventsServiceMissesIsRetriedUntilTheFifthAttempt() {
        server.stop() // the events service can't be reached
        val input = workDataOf("MESSAGE_ID" to "m-9", "PRIORITY" to "HIGH")

        // Attempt 4 still retries and attempt 5 fails, so attempts 0 to 4 are the five allowed.
        assertEquals(Result.retry(), run(NotificationTappedRetryWorker::class.java, input, 4))
        assertEquals(Result.failure(), run(NotificationTappedRetryWorker::class.java, input, 5))
    }
}
