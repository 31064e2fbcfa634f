/*
 * Runs the lottery reminder worker outside WorkManager scheduling. A game is awarded and synced
 * into storage through a fresh Dagger graph. The Application's own worker factory then builds
 * ScheduledLotteryNotificationWorker from hand-made WorkerParameters carrying the game id. Its Rx
 * work is awaited on io, and the posted notification is looked up by the game id to check its
 * title.
 */
package notification

import account.signIn
import account.startServer
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.di.DaggerAppComponent
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.addGame
import uk.co.brilevia.costa.costa.R
import uk.co.brilevia.costa.costa.features.game.notification.work.ScheduledLotteryNotificationWorker

/**
 * The lottery reminder of a stored game: the worker, built by the real Application's worker factory,
 * posts the reminder notification (through NotificationHandlerImpl) under the game's id.
 */
@RunWith(RobolectricTestRunner::class)
class LotteryReminderJobTest {
    private val server: StandInServer = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun theReminderWorkerPostsTheGamesReminder() {
        server.signIn("gamer@example.com", "Secret123!")
        // Expiry is one day out (86,400,000 ms), so the game is still active when it is synced.
        val awarded = server.addGame("gamer@example.com", "EURO_2024", "LOW_VALUE_POINTS", 50, null, true, Date(System.currentTimeMillis() + 86_400_000L))
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The sync must finish first so the worker finds the game in storage.
        DaggerAppComponent.factory().create(app).syncActiveGames().execute().subscribeOn(Schedulers.io()).blockingAwait()

        // The cast holds because the Application supplies WorkManager's configuration, and its
        // factory is the one the app really uses.
        val workerFactory = (app as Configuration.Provider).workManagerConfiguration.workerFactory
        // The Runnable::run executors run tasks on the calling thread. The progress and foreground
        // updaters throw, so any use of them fails the test.
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf("SCHEDULED_NOTIFICATION_GAME_ID" to awarded.gameId), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, WorkManagerTaskExecutor(Runnable::run), workerFactory,
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() },
        )
        val worker = workerFactory.createWorkerWithDefaultFallback(app, ScheduledLotteryNotificationWorker::class.java.name, params)
            as ScheduledLotteryNotificationWorker

        // The worker's Rx work is awaited directly, and anything but success() fails the test.
        assertEquals(ListenableWorker.Result.success(), worker.createWork().subscribeOn(Schedulers.io()).blockingGet())
        // The game's id is used as the notification id, so this finds the reminder for this game.
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotification(awarded.gameId)
        assertEquals(app.getString(R.string.lottery_reminder_title), shadowOf(posted).contentTitle.toString())
    }
}
