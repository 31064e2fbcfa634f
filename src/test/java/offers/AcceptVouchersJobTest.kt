/*
 * Follows a share code from a link to the account. handleDeepLink stores the code from the
 * share_rewards_code parameter, and RewardsCodeStore reads it back over the same preferences.
 * WorkerParameters are then built by hand with the input keys the worker expects, and the app's
 * own worker factory creates the worker, so it gets its dependencies from the real graph. doWork
 * runs inline, the server's vouchers are checked, and a SUCCEEDED WorkInfo built from the result
 * is fed to the dashboard view model to see the popup. The sign-in and the link must come before
 * the code is read.
 */
package offers

import account.signIn
import account.startServer
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.di.DaggerAppComponent
import app.di.prefs.RewardsCodeStore
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.addVoucher
import standin.shareVouchers
import standin.vouchers
import uk.co.brilevia.costa.costa.features.home.workers.AcceptRewardVouchersWorker

/**
 * A share code that came with a link: the accept-vouchers worker, built by the real Application's worker
 * factory with the input the splash queues it with, accepts it on the stand-in, the shared vouchers end on
 * the signed-in account, and the dashboard shows the rewards-received popup for the work's success.
 */
@RunWith(RobolectricTestRunner::class)
class AcceptVouchersJobTest {
    /**
     * The server starts at construction, so each test instance has its own.
     */
    private val server: StandInServer = startServer()

    @After
    fun stop() {
        server.stop()
        // app.apiBase is cleared so that a graph created in a later test does not point at this
        // stopped server.
        System.clearProperty("app.apiBase")
    }

    @Test
    fun aLinksShareCodeBringsItsVouchersToTheAccount() {
        server.signIn("friend@example.com", "Secret123!")
        // The sharer gets a voucher and then shares it; the returned code is what the link
        // carries.
        val code = server.shareVouchers("sharer@example.com", server.addVoucher("sharer@example.com", "Free coffee").id)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = app.getSharedPreferences("COSTA_SHARED_PREF", Context.MODE_PRIVATE)
        // RewardsCodeStore is read after the link is handled and supplies the code the worker runs
        // with.
        val codes = RewardsCodeStore(prefs)
        DaggerAppComponent.factory().create(app).deepLinkHandler()
            .handleDeepLink(Uri.parse("https://links.test/open?share_rewards_code=$code"))

        // the input AcceptRewardVouchersWorkManagerImpl queues the stored code with
        val workerFactory = (app as Configuration.Provider).workManagerConfiguration.workerFactory
        // Runnable::run executors run the work inline on the calling thread. The progress and
        // foreground updaters throw, so the worker must not report progress or go foreground.
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf("SHARE_CODE" to codes.rewardsCode, "IS_FROM_REGISTRATION" to false), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, WorkManagerTaskExecutor(Runnable::run), workerFactory,
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() },
        )
        // The cast fails if the factory returns a worker of another class.
        val worker = workerFactory.createWorkerWithDefaultFallback(app, AcceptRewardVouchersWorker::class.java.name, params)
            as AcceptRewardVouchersWorker
        // doWork suspends, so runBlocking waits for its Result.
        val result = runBlocking { worker.doWork() }

        assertEquals(ListenableWorker.Result.success(), result)
        // The voucher has moved: the friend now holds it and the sharer holds nothing.
        assertEquals(listOf("Free coffee"), server.vouchers["friend@example.com"]!!.map { it.name })
        assertEquals(emptyList<String>(), server.vouchers["sharer@example.com"]!!.map { it.name })

        val dashboard = DaggerAppComponent.factory().create(app).dashboardViewModel()
        val popup = mutableListOf<Boolean>()
        dashboard.showSharePopup.observeForever { popup += it }
        // The WorkInfo is built by hand from the worker's output, in the shape WorkManager would
        // report it.
        dashboard.onAcceptRewardVouchersWorkInfoUpdate(
            listOf(WorkInfo(params.id, WorkInfo.State.SUCCEEDED, result.outputData, emptyList(), Data.EMPTY, 0, 0)))
        // Up to 40 rounds of 50 ms real sleep and 250 ms of looper time: about 2 s real and 10 s
        // looper at most, well past the 200 ms debounce.
        var waits = 0 // the store renders after a 200 ms debounce
        while (popup.lastOrNull() != true && waits++ < 40) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        // last() throws if the popup never emitted at all.
        assertEquals(true, popup.last())
    }
}
