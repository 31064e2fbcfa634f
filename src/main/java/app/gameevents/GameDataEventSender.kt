/*
 * Reports how a game was delivered, but only for games not already in the game cache. For each
 * value the cache reports, false triggers a high-priority event and true completes at once. Send
 * failures are logged and swallowed through ClickEventErrorLogger.
 */
package app.gameevents

import io.reactivex.rxjava3.core.Completable
import loyalty.cache.GameCache
import uk.co.brilevia.costa.costa.data.events.api.EventsApi
import uk.co.renmerex.coremodule.loyalty.model.GameData

class GameDataEventSender(private val eventsApi: EventsApi, private val gameDao: GameCache) {

    private fun sendActionEvent(action: GameDeliveryMode, messageId: String): Completable {
        return eventsApi.sendEvent(action.value, messageId, EventsApi.Priority.HIGH)
    }

    fun execute(action: GameDeliveryMode, messageId: String, gameData: GameData): Completable {
        return gameDao.observeGameExists(gameData.gameId).flatMapCompletable { gameExists ->
            if (!gameExists) sendActionEvent(action, messageId).onErrorResumeNext(ClickEventErrorLogger) else Completable.complete()
        }
    }
}
