/*
 * Provides one shared Card2 that represents Google Pay as a card, with an empty token and number
 * and a fixed expiry.
 */
package app.gpay2

import app.card.Card2

object GPayCardFactory {

    private val DEFAULT_CARD = Card2(
        isDefault = false,
        uniqueTokenIdentifier = "",
        cardNumber = "",
        expirationDate = "12/99",
        cardType = Card2.CardType.GPAY,
        shouldStartSaveCardFlow = false
    )

    val defaultCard: Card2
        get() = DEFAULT_CARD
}
