/*
 * Sends a game won or lost event with high priority, passing each enum's value string to the
 * events API.
 */
package app.gameevents

import uk.co.brilevia.costa.costa.data.events.api.EventsApi

class GameActionEventSender(private val eventsApi: EventsApi) {
    enum class GameResultType(val value: String) {
        GAME_WON("GAMEWON"),
        GAME_LOST("GAMELOST")
    }

    fun sendGameEvent(action: GameResultType, messageId: String) = eventsApi.sendEvent(action.value, messageId, EventsApi.Priority.HIGH)
}
