/*
 * The raw status text is kept unchanged next to the derived flag. Example: "Available" or
 * "AVAILABLE" maps to available true, and any other text maps to false.
 */
package app.loyalty.mapping

import uk.co.brilevia.costa.costa.data.loyalty.api.model.CardStatusResponse
import uk.co.brilevia.costa.costa.domain.feature.loyalty.model.CardStatus

/**
 * A physical card's status as the card check reports it; the card can be added to a new account
 * only when its status is "available" (any case). A missing status is empty and not available.
 */
object CardStatusMapper {
    private const val AVAILABLE = "available"

    fun map(value: CardStatusResponse): CardStatus {
        val status = value.status.orEmpty()
        return CardStatus(status = status, available = status.equals(AVAILABLE, ignoreCase = true))
    }
}
