/*
 * Saves a card built from the given id, profiling permission and bean sequence by wrapping them in
 * a CardResponse with an empty list and mapping that to card data.
 */
package loyalty

import app.loyalty.mapping.CardMapper
import io.reactivex.rxjava3.core.Completable
import uk.co.brilevia.costa.costa.data.loyalty.api.model.CardResponse
import app.wallet.LoyaltyCardRepository

class RegisterCardUseCase(private val cardRepository: LoyaltyCardRepository, private val cardMapper: CardMapper) {

    fun registerCard(id: String, permissionProfiling: Boolean?, beansSequence: List<String>?): Completable {
        val cardResponse = CardResponse(id, emptyList(), permissionProfiling, beansSequence)
        val cardData = cardMapper.map(cardResponse)
        return cardRepository.saveCard(cardData)
    }
}
