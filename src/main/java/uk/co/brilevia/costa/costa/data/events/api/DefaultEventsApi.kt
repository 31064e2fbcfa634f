/*
 * Builds a click-event request from the caller's action and message id plus the current time, then
 * posts it through the click-event service with the priority mapped to its API code. The
 * Completable from that call is returned as is.
 */
package uk.co.brilevia.costa.costa.data.events.api

import java.time.temporal.ChronoUnit
import io.reactivex.rxjava3.core.Completable
import uk.co.brilevia.costa.costa.data.loyalty.api.model.EventRequest
import app.providers.simple.EventPriorityMapper
import app.timeprovider.TimeProvider
import app.events.api.ClickEventApi

class DefaultEventsApi(
        private val eventsService: ClickEventApi,
        private val timeProvider: TimeProvider,
        private val eventPriorityToApiValueMapper: EventPriorityMapper
) : EventsApi {
    override fun sendEvent(action: String, messageId: String, priority: EventsApi.Priority): Completable {
        return eventsService.postClickEvent(
                priority = eventPriorityToApiValueMapper.toPriorityCode(priority),
                eventRequest = EventRequest(
                        messageId = messageId,
                        action = action,
                        timestamp = timeProvider.getInstant().truncatedTo(ChronoUnit.SECONDS).toString()
                )
        )
    }
}
