/*
 * Builds NotificationPromptActivity in a field initialiser for each test. tap() clicks a view,
 * idles the main looper and returns the next intent the activity started. The tests check where
 * each button leads, whether unique NotificationPreferenceWorker work was queued, and that the
 * NOTIFICATION_PROMPT flag was saved. The last test makes the worker through the app's own worker
 * factory and runs doWork directly against a StandInServer. It then checks the permission stored
 * on the account and the PERMISSION_PUSH flag.
 */
package uk.co.brilevia.costa.costa.features.notificationprompt

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import app.resources6.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.accountPermissions
import uk.co.brilevia.costa.costa.features.home.HomeActivity

/** The notification prompt through the manifest's Application and its graph, started as the splash starts it. */
@RunWith(RobolectricTestRunner::class)
class NotificationPromptActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val activity = Robolectric.buildActivity(
        NotificationPromptActivity::class.java, Intent(context, NotificationPromptActivity::class.java)
    ).setup().get()

    private fun tap(id: Int): Intent {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity gives null when nothing was started; returning that as a non-null
        // Intent makes tap() throw straight away.
        return shadowOf(activity).nextStartedActivity
    }

    // WorkManager outlives a test's Application here, so each test looks at the work it adds.
    private fun preferenceWork() =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork(NotificationPreferenceWorker::class.java.name).get()
            .map { it.id }.toSet()
    /**
     * This initialiser runs after activity is built, so work queued during setup counts as earlier
     * and only the tap's work shows as new.
     */
    private val workBefore = preferenceWork()

    private fun promptShown() =
        context.getSharedPreferences("COSTA_SHARED_PREF", Context.MODE_PRIVATE).getBoolean("NOTIFICATION_PROMPT", false)

    @Test
    fun allowSavesThePushPreferenceAndGoesHome() {
        val home = tap(ViewIds.statusActionButton)
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        // Only this bit is tested, so other flags may also be set.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The set difference holds the work ids added since construction, and exactly one new
        // request is expected.
        assertEquals(1, (preferenceWork() - workBefore).size)
        assertTrue(promptShown())
    }

    @Test
    fun notNowGoesHomeSavingNoPreference() {
        // The not-now action is the statusMessageText view, tapped like a button.
        assertEquals(HomeActivity::class.java.name, tap(ViewIds.statusMessageText).component?.className)
        assertEquals(workBefore, preferenceWork())
        assertTrue(promptShown())
    }

    @Test
    fun preferenceWorkerFromTheAppsWorkerFactorySavesThePushChoiceOnTheService() {
        val server = StandInServer().start().also { System.setProperty("app.apiBase", it.baseUrl) }
        try {
            val account = """{"username":"ann@example.com","email":"ann@example.com","password":"Secret#123"}"""
            OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "loyalty/v2/accounts")
                .post(account.toRequestBody("application/json".toMediaType())).build()).execute().close()
            val prefs = context.getSharedPreferences("COSTA_SHARED_PREF", Context.MODE_PRIVATE)
            // commit() writes synchronously, so the email is in place before the worker runs.
            prefs.edit().putString("EMAIL", "ann@example.com").commit()

            // The Application is cast to Configuration.Provider; if it does not implement it, the
            // test fails with a ClassCastException.
            val workerFactory = (context as Configuration.Provider).workManagerConfiguration.workerFactory
            // The parameters are built by hand: a run attempt count and generation of 0, executors
            // that run tasks on the calling thread, and progress and foreground updaters that
            // throw if the worker calls them.
            val params = WorkerParameters(
                UUID.randomUUID(), workDataOf("NOTIFICATION_PERMISSION" to true), emptyList(), WorkerParameters.RuntimeExtras(),
                0, 0, Runnable::run, WorkManagerTaskExecutor(Runnable::run), workerFactory,
                ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
                ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() },
            )
            // The cast fails if the factory returns a worker of any other class.
            val worker = workerFactory.createWorkerWithDefaultFallback(context, NotificationPreferenceWorker::class.java.name, params)
                as NotificationPreferenceWorker

            // Worker.doWork runs synchronously on the test thread, so its call to the server has
            // finished before the assertions below.
            assertEquals(ListenableWorker.Result.success(), worker.doWork())
            // The true input under NOTIFICATION_PERMISSION is expected to be stored on the account
            // as permissionAttr1.
            assertEquals(mapOf("permissionAttr1" to true), server.accountPermissions["ann@example.com"])
            assertTrue(prefs.getBoolean("PERMISSION_PUSH", false))
        } finally {
            server.stop()
            System.clearProperty("app.apiBase")
        }
    }
}
