package app.di.orders

import app.di.prefs.GameCachePrefs
import app.game3.SelectDeliveryMethodUseCase
import app.gameevents.GameDeliveryMode
import logging.Logger
import loyalty.LoyaltyApi
import time.TimeProvider
import tl.b_2
import tl.f_2
import tl.p_2
import usecase.UseCase
import xl.h_2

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
    override fun execute(): b_2 {
        // Within the cache window nothing is fetched and the returned b_2 is b_2.h().
        return if (canActiveGamesBeCalledUseCase.isRefreshDue()) {
            p_2.X { api.getGames() }.R { it }
                .P { saveGameData.execute(it, GameDeliveryMode.GAME_FROM_API) }
                .z(GamesFetchErrorHandler)
                .m {
                    // Written in the m block after the error handler, so the timestamp resets even
                    // when the fetch failed, delaying any retry for a minute.
                    sharedPrefsLastTimeActiveGamesBeenCalled.gameCacheTimestamp =
                        timeProvider.now()
                }
        } else {
            b_2.h()
        }
    }

    /**
     * Logs the failure and returns b_2.h(), so the error is not passed on to the caller.
     */
    private object GamesFetchErrorHandler : h_2<Throwable, f_2> {
        override fun apply(it: Throwable): f_2 {
            Logger.log.error(it, "Failed to get games")
            return b_2.h()
        }
    }
}
