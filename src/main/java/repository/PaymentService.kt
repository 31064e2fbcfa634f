/*
 * Every call is an RxJava Single, emitting one result or an error. A card is added from a card
 * session request, and editing and deleting take the Card2 being changed.
 */
package repository

import app.card.Card2
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import uk.co.brilevia.costa.costa.data.payment.api.model.CardResponse
import uk.co.brilevia.costa.costa.data.payment.api.model.EditCardRequest
import uk.co.brilevia.costa.costa.data.payment.api.model.PostCardSessionRequest

/** The signed-in account's payment cards on the card service (payments.cards.CardRepositoryImpl). */
interface PaymentService {
    fun getDeviceData(uniqueTokenIdentifier: String): Single<ResponseBody>
    fun updateCard(card: Card2, editCardRequest: EditCardRequest): Single<CardResponse>
    fun deleteCard(card: Card2): Single<CardResponse>
    fun getCards(): Single<List<Card2>>
    fun addCardBySession(postCardSessionRequest: PostCardSessionRequest): Single<Card2>
}
