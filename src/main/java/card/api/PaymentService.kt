/*
 * Declares the saved-card operations as RxJava Singles: starting a card session, listing,
 * removing, setting a default and editing cards. Each call yields one value or an error.
 */
package card.api

import app.card.Card2 as Card
import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Single
import uk.co.brilevia.costa.costa.data.payment.api.model.CardResponse
import uk.co.brilevia.costa.costa.data.payment.api.model.EditCardRequest
import uk.co.brilevia.costa.costa.data.payment.api.model.PostCardSessionRequest

interface PaymentService {
    fun createCardSession(postCardSessionRequest: PostCardSessionRequest): Single<Card>

    /**
     * List elements are nullable, so callers must handle null entries.
     */
    fun listCards(): Single<List<Card?>>
    fun removeCard(uniqueTokenIdentifier: String): Single<ResponseBody>

    fun setDefaultCard(card: Card): Single<CardResponse>

    fun editCard(card: Card, editCardRequest: EditCardRequest): Single<CardResponse>
}
