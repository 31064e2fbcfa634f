/*
 * Follows the express scan from the dashboard's machine card, through the queued work, to the
 * rewards history, against a server holding a carded member and a registered machine.
 * ProcessCameraProvider.showCode makes the camera show a chosen code, and the scan screen's
 * started intents are caught by polling. The work for a code is run by hand through runWorker,
 * which builds the worker the way WorkManager would. Further tests check that codes the points
 * service refuses end the work with their error, and that a barcode holding no machine code shows
 * the mode's invalid-code text.
 */
package express

import account.awaitDialog
import account.message
import account.startServer
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.resources6.ViewIds
import app.splash.Destination
import app.resources6.R as ScreenR
import java.time.Duration
import java.util.Date
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qrcode.ExpressQrCode
import routes.awaitShown
import routes.routedIntent
import routes.signInWithCard
import standin.StandInServer
import standin.addExpressMachine
import standin.expressMachineCode
import standin.transactions
import ui.R
import uk.co.brilevia.costa.costa.domain.feature.express.interactor.worker.BelnoVioCodeWorker
import uk.co.brilevia.costa.costa.features.express.confirmation.ExpressConfirmationActivity
import uk.co.brilevia.costa.costa.features.express.scan.ExpressCodeScanActivity
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode
import uk.co.renmerex.yourrewardsmodule.ui.YourRewardsActivity

/**
 * The express scan, under the real Application and graph: the dashboard's machine card opens the scan screen, the
 * camera shows a machine's code, the code's work is queued and the confirmation opens; the work (built by the app's
 * worker factory) takes the code to the points service and the points land on the account.
 */
@RunWith(RobolectricTestRunner::class)
class ExpressScanJobTest {

    private val server: StandInServer = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        // Clears the code the camera was told to show, so a later test doesn't scan it.
        ProcessCameraProvider.showCode(null)
        server.stop()
        System.clearProperty("app.apiBase")
    }

    @Test
    fun aScannedMachineCodeGivesItsPoints() {
        server.signInWithCard("express@example.com")
        server.addExpressMachine("machine-1", "machine-key", "Express Station")
        // A code for machine-1 signed with its key, worth 7 and valid for one hour (3,600,000 ms).
        val code = expressMachineCode("machine-1", "machine-key", 7, Date(System.currentTimeMillis() + 3_600_000))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")

        // Home is opened first because the scan screen is started from the card's own intent.
        val scanIntent = machineCardIntent()
        // Set before the scan screen starts so the camera has the code as soon as it opens.
        ProcessCameraProvider.showCode(code)
        val scan = Robolectric.buildActivity(ExpressCodeScanActivity::class.java, scanIntent).setup().get()
        val confirmation = awaitStarted(scan, ExpressConfirmationActivity::class.java.name)
        assertTrue(scan.isFinishing)
        // The code string names the unique work, so exactly one entry must be queued under it,
        // still waiting to run.
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfosForUniqueWork(code).get().single().state)

        // The queued work isn't waited on; the same code is run directly through runWorker.
        val result = runWorker(code)
        assertTrue(result is ListenableWorker.Result.Success)
        assertEquals(7, result.outputData.getInt(BelnoVioCodeWorker.POINTS_EARNED, 0))
        // the points are in the rewards history, as the app maps the points service's transaction
        val history = Robolectric.buildActivity(YourRewardsActivity::class.java, routedIntent(Destination.TutorialDestination)).setup().get()
        // Waits until both the machine's name and the earned points appear on the history screen.
        awaitShown(history) { "Express Station" in it && "7 points" in it }

        val done = Robolectric.buildActivity(ExpressConfirmationActivity::class.java, confirmation).setup().get()
        done.findViewById<android.view.View>(ScreenR.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(done.isFinishing)
    }

    @Test
    fun codesThePointsServiceRefusesEndTheWorkWithTheirError() {
        server.signInWithCard("refused@example.com")
        server.addExpressMachine("machine-2", "machine-key", "Express Station")
        val used = expressMachineCode("machine-2", "machine-key", 3, Date(System.currentTimeMillis() + 3_600_000))
        // The first run succeeds and uses up the code, so the same code is expected to give EL200
        // in the cases below.
        runWorker(used)
        // Each case changes one thing from a good code: reused, expired a minute ago, signed with
        // another key, or for an unknown machine. Each maps to the error code the worker must
        // output.
        val cases = mapOf(
            used to "EL200",
            expressMachineCode("machine-2", "machine-key", 3, Date(System.currentTimeMillis() - 60_000)) to "EL203",
            expressMachineCode("machine-2", "another-key", 3, Date(System.currentTimeMillis() + 3_600_000)) to "EL201",
            expressMachineCode("machine-9", "machine-key", 3, Date(System.currentTimeMillis() + 3_600_000)) to "EL111",
        )
        for ((code, error) in cases) {
            val result = runWorker(code)
            assertTrue(result is ListenableWorker.Result.Failure)
            assertEquals(error, result.outputData.getString(BelnoVioCodeWorker.ERROR_CODE))
        }
        // Only the first, successful run is recorded, as a single transaction of 3 beans.
        assertEquals(listOf(3), server.transactions["refused@example.com"]!!.map { it.beans })
    }

    @Test
    fun aBarcodeThatHoldsNoMachineCodeShowsTheModesInvalidCodeText() {
        server.signInWithCard("invalid@example.com")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // A URL rather than a machine code.
        ProcessCameraProvider.showCode("https://example.com/not-a-machine-code")
        val scan = Robolectric.buildActivity(
            ExpressCodeScanActivity::class.java, ExpressCodeScanActivity.createIntent(app, ExpressScanMode.DELIVERY)
        ).setup().get()

        // The dialog must show the DELIVERY mode's invalid-code text, and the scan screen must
        // start nothing.
        assertEquals(app.getString(ExpressScanMode.DELIVERY.invalidQRCodeErrorTextRes), awaitDialog().message)
        assertEquals(null, shadowOf(scan).nextStartedActivity)
    }

    /** The intent the dashboard's machine card starts (its listener is set once the dashboard's state renders). */
    private fun machineCardIntent(): Intent {
        // Same Home start as the other tests, followed by clicks until the scan screen's intent
        // appears.
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.launcher.createInitialTabIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dashboard = home.supportFragmentManager.findFragmentById(ViewIds.navHostFragment)!!.childFragmentManager.primaryNavigationFragment!!
        val card = dashboard.requireView().findViewById<android.view.View>(R.id.scan_options_machine_card)
        // Up to 120 passes, each of a 50 ms sleep, 250 ms of looper time, a click and an idle:
        // about 6 s real and 30 s of looper time. Every started intent is drained on each pass,
        // and the scan screen's is returned as soon as it appears.
        repeat(120) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            card.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            generateSequence { shadowOf(home).nextStartedActivity }
                .firstOrNull { it.component?.className == ExpressCodeScanActivity::class.java.name }?.let { return it }
        }
        // Reached only if no pass caught the scan screen's intent.
        error("the machine card opened no scan screen")
    }

    private fun awaitStarted(activity: Activity, className: String): Intent {
        // Up to 900 passes of 100 ms looper time and a 20 ms sleep (90 s looper, 18 s real). Only
        // the next started intent is checked on each pass, and one for another class is dropped.
        repeat(900) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == className }?.let { return it }
            Thread.sleep(20)
        }
        error("$className not started")
    }

    /** The code's worker as WorkManager would build it: through the app's worker factory, with the enqueuer's input. */
    private fun runWorker(code: String): ListenableWorker.Result {
        // The application is a Configuration.Provider, so its worker factory is the one
        // WorkManager would use.
        val workerFactory = (app as Configuration.Provider).workManagerConfiguration.workerFactory
        // The Runnable::run executors run everything on the calling thread. The progress and
        // foreground updaters throw, so a worker that calls either fails the test. The input data
        // is what the enqueuer builds for this code.
        val params = WorkerParameters(
            UUID.randomUUID(), BelnoVioCodeWorker.createInputData(ExpressQrCode(code)), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, WorkManagerTaskExecutor(Runnable::run), workerFactory,
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() },
        )
        // createWorkerWithDefaultFallback builds the worker by reflection if the app's factory
        // returns null.
        val worker = workerFactory.createWorkerWithDefaultFallback(app, BelnoVioCodeWorker::class.java.name, params) as BelnoVioCodeWorker
        // Blocks until the worker's result is ready.
        return worker.createWork().blockingGet()
    }
}
