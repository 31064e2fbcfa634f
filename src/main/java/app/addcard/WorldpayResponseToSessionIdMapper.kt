package app.addcard

import app.mapping.Mapper
import com.worldpay.access.checkout.client.session.model.SessionType
import javax.inject.Inject

/**
 * Throws IllegalArgumentException when the CARD entry is missing; a value with no "/" is returned
 * unchanged.
 */
class WorldpayResponseToSessionIdMapper @Inject constructor() : Mapper<Map<SessionType, String>, String> {

    // The session id is the part of the card session value before the first "/"
    override fun map(value: Map<SessionType, String>): String =
        requireNotNull(value[SessionType.CARD]) { "Session id not found" }
            .let { cardSession -> cardSession.substringBefore("/") }
}
