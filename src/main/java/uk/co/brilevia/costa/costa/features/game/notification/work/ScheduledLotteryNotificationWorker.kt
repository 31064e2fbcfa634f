/*
 * Posts a lottery reminder notification for one game from a WorkManager job. createWork reads a
 * game id from the input data and loads the stored game list. It keeps the games with that id and
 * passes the first one to the notification handler, using a notification id from
 * NotificationSettings for that game. The nested WorkerFactory builds each worker from the same
 * lazy dependencies. A missing id or any error in the chain ends the work with Result.failure();
 * every other outcome ends with success.
 */
package uk.co.brilevia.costa.costa.features.game.notification.work

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.games.GetGameList
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import app.notify.NotificationSettings
import app.notification.Notification
import app.notification2.NotificationHandler
import timber.log.Timber
import uk.co.renmerex.coremodule.loyalty.model.GameData
import workerfactory.ChildWorkerFactory

/**
 * The dependencies are held as dagger.Lazy wrappers and only read with get() inside createWork, after the
 * worker has been built by WorkerFactory.
 */
class ScheduledLotteryNotificationWorker(
    appContext: Context,
    params: WorkerParameters,
    private val notificationHandler: dagger.Lazy<NotificationHandler>,
    private val getStoredGamesForUser: dagger.Lazy<GetGameList>,
    private val getLotteryReminderNotificationIdUseCase: dagger.Lazy<NotificationSettings>,
) : RxWorker(appContext, params) {

    override fun createWork(): Single<Result> {
        // A game id of 0 means no id was passed in the input data
        val gameId = inputData.getInt("SCHEDULED_NOTIFICATION_GAME_ID", 0).takeIf { it != 0 }
        // The chain runs only when an id was found. If no stored game has that id, filter
        // completes empty and no notification is posted, but ignoreElement and toSingle still
        // produce success. For example, id 7 against games 3 and 5 reports success with nothing
        // shown.
        return gameId?.let { id ->
            getStoredGamesForUser.get().execute()
                .map(GameIdFilter(id))
                .filter(NonEmptyPredicate)
                .map(FirstGameSelector)
                .doOnSuccess(::dispatchNotification)
                .ignoreElement()
                .toSingle { successResult() }
                .onErrorReturn { logSchedulingError(this, it) }
        } ?: run {
            // Ends the job as failed without loading any games. Result.failure() does not ask
            // WorkManager to retry.
            Timber.d("${ScheduledLotteryNotificationWorker::class.java.name}: Game Id cannot be null")
            Single.just<Result>(Result.failure())
        }
    }

    /**
     * Keeps only the games whose gameId equals the requested id, in their original list order.
     */
    private class GameIdFilter(private val gameId: Int) : Function<List<GameData>, List<GameData>> {
        override fun apply(t: List<GameData>): List<GameData> {
            return t.filter { it.gameId == gameId }
        }
    }

    private object NonEmptyPredicate : Predicate<List<GameData>> {
        override fun test(t: List<GameData>): Boolean {
            return t.isNotEmpty()
        }
    }

    /**
     * Runs only after NonEmptyPredicate has passed, so first() cannot throw on an empty list here.
     */
    private object FirstGameSelector : Function<List<GameData>, GameData> {
        override fun apply(t: List<GameData>): GameData {
            return t.first()
        }
    }

    private fun dispatchNotification(gameData: GameData) {
        postNotification(gameData)
    }

    private fun postNotification(gameData: GameData) {
        // The notification id depends only on the game id. Each game therefore gets whatever id
        // NotificationSettings maps it to.
        notificationHandler.get().onNewNotification(Notification.LotteryReminder(
            notificationId = getLotteryReminderNotificationIdUseCase.get().getLotteryReminderNotificationId(gameData.gameId),
            gameData = gameData
        ))
    }

    /**
     * Passes its own dagger.Lazy wrappers into each new worker, so every worker created by this factory
     * shares the same dependency sources.
     */
    class WorkerFactory(
        private val notificationHandler: dagger.Lazy<NotificationHandler>,
        private val getStoredGamesForUser: dagger.Lazy<GetGameList>,
        private val getLotteryReminderNotificationIdUseCase: dagger.Lazy<NotificationSettings>,
    ) : ChildWorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters) =
            ScheduledLotteryNotificationWorker(
                appContext = appContext,
                params = params,
                notificationHandler = notificationHandler,
                getStoredGamesForUser = getStoredGamesForUser,
                getLotteryReminderNotificationIdUseCase = getLotteryReminderNotificationIdUseCase,
            )
    }

    private fun successResult(): Result = Result.success()

    /**
     * Turns any error from loading games or posting the notification into a failed result after
     * logging it. The worker argument is used only for its class name in the log.
     */
    private fun logSchedulingError(worker: ScheduledLotteryNotificationWorker, throwable: Throwable): Result {
        Timber.e(
            throwable,
            "${worker::class.java.name}: Error on Lottery reminder notification scheduling"
        )
        return Result.failure()

    }
}
