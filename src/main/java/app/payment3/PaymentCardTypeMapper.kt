/*
 * Matches card type names without regard to case by lowercasing with the UK locale. For example,
 * "Debit MasterCard" gives MASTER_CARD_DEBIT, while any other text, including padded names, gives
 * UNKNOWN.
 */
package app.payment3

import app.card.Card2
import app.card.Card2.CardType
import app.mapping.Mapper
import java.util.Locale

object PaymentCardTypeMapper : Mapper<String, Card2.CardType> {
    override fun map(value: String): Card2.CardType =
        when (value.lowercase(Locale.UK)) {
            "mastercard" -> CardType.MASTER_CARD
            "visa" -> CardType.VISA
            "visa electron" -> CardType.VISA_ELECTRON
            "maestro" -> CardType.MAESTRO
            "visa debit" -> CardType.VISA_DEBIT
            "debit mastercard" -> CardType.MASTER_CARD_DEBIT
            else -> CardType.UNKNOWN
        }
}
