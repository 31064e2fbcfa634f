package app.di.orders

import app.di.prefs.GameCachePrefs
import app.game3.SelectDeliveryMethodUseCase
import app.gameevents.GameDeliveryMode
import logging.Logger
import app.loyalty.LoyaltyApi
import app.timeprovider.TimeProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import app.loyalty7.UseCase
import io.reactivex.rxjava3.functions.Function

/**
 * A use case that fetches the active games and saves each of them
 */
class SyncActiveGamesUseCase(
    private val api: LoyaltyApi,
    private val saveGameData: SelectDeliveryMethodUseCase,
    private val canActiveGamesBeCalledUseCase: CanActiveGamesBeCalledUseCase,
    private val sharedPrefsLastTimeActiveGamesBeenCalled : GameCachePrefs,
    private val timeProvider: TimeProvider
) : UseCase {
    override fun execute(): Completable {
        // Within the cache window nothing is fetched and the returned Completable is Completable.complete().
        return if (canActiveGamesBeCalledUseCase.isRefreshDue()) {
            Observable.fromCallable { api.getGames() }.flatMapIterable { it }
                .flatMapCompletable { saveGameData.execute(it, GameDeliveryMode.GAME_FROM_API) }
                .onErrorResumeNext(GamesFetchErrorHandler)
                .doOnComplete {
                    // Written in the doOnComplete block after the error handler, so the timestamp resets even
                    // when the fetch failed, delaying any retry for a minute.
                    sharedPrefsLastTimeActiveGamesBeenCalled.gameCacheTimestamp =
                        timeProvider.currentEpochMillis()
                }
        } else {
            Completable.complete()
        }
    }

    /**
     * Logs the failure and returns Completable.complete(), so the error is not passed on to the caller.
     */
    private object GamesFetchErrorHandler : Function<Throwable, CompletableSource> {
        override fun apply(it: Throwable): CompletableSource {
            Logger.log.error(it, "Failed to get games")
            return Completable.complete()
        }
    }
}
