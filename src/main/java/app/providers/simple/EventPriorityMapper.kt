/*
 * Maps event priorities to code strings: high to USR, normal to SYS.
 */
package app.providers.simple

import uk.co.brilevia.costa.costa.data.events.api.EventsApi

class EventPriorityMapper {
	fun toPriorityCode(value: EventsApi.Priority): String = when (value) {
		EventsApi.Priority.HIGH -> "USR"
		EventsApi.Priority.NORMAL -> "SYS"
	}
}
