package loyalty

import api.LoyaltyApi
import tl.p_2
import uk.co.brilevia.costa.costa.domain.feature.loyalty.model.CardStatus

class CardStatusLoader(private val loyaltyApi: LoyaltyApi) {
    fun observeCardStatus(cardNumber: String): p_2<CardStatus> =
            p_2.X { fetchCardStatus(cardNumber) }

    private fun fetchCardStatus(cardNumber: String): CardStatus = loyaltyApi.getCardStatus(cardNumber)
}
