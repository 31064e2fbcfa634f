/*
 * Converts a network card model to Card2 by copying its fields and mapping the card type string
 * through PaymentCardTypeMapper. The final flag is the negation of isWithinGracePeriod for the
 * expiry date.
 */
package app.payment3

import app.card.Card2
import app.mapping.Mapper
import payments.cards.CardExpiry
import uk.co.brilevia.costa.costa.data.payment.api.model.NetworkCardModel
import javax.inject.Inject

class NetworkCardMapper @Inject constructor(private val isCardValidUseCase: CardExpiry) : Mapper<NetworkCardModel, Card2> {
    override fun map(value: NetworkCardModel): Card2 =
        Card2(
            value.isDefault,
            value.cardNumber,
            value.uniqueTokenIdentifier,
            value.expiryDate,
            PaymentCardTypeMapper.map(value.cardType),
            !isCardValidUseCase.isWithinGracePeriod(value.expiryDate))
}
