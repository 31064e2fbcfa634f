package card.api

import cards.Card
import okhttp3.ResponseBody
import tl.v_2
import uk.co.brilevia.costa.costa.data.payment.api.model.CardResponse
import uk.co.brilevia.costa.costa.data.payment.api.model.EditCardRequest
import uk.co.brilevia.costa.costa.data.payment.api.model.PostCardSessionRequest

interface PaymentService {
    fun createCardSession(postCardSessionRequest: PostCardSessionRequest): v_2<Card>

    /**
     * Entries in the returned list may be null, so callers must handle a missing card in any
     * position.
     */
    fun listCards(): v_2<List<Card?>>
    fun removeCard(uniqueTokenIdentifier: String): v_2<ResponseBody>

    fun setDefaultCard(card: Card): v_2<CardResponse>

    fun editCard(card: Card, editCardRequest: EditCardRequest): v_2<CardResponse>
}
