/*
 * Adds a card from a checkout session: the session map becomes one id, which is sent with the
 * holder name to the payment service on the IO dispatcher, and the returned card is the result.
 */
package app.addcard

import app.card.Card2 as Card
import repository.PaymentService
import com.worldpay.access.checkout.client.session.model.SessionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import uk.co.brilevia.costa.costa.data.payment.api.model.PostCardSessionRequest
import javax.inject.Inject

class AddCardBySessionUseCase @Inject constructor(
    private val paymentService: PaymentService,
    private val worldpayResponseToSessionId: WorldpayResponseToSessionIdMapper
) {

    suspend fun execute(sessionResponseMap: Map<SessionType, String>, cardHolderName: String): Card {
        // Fails before any service call if the map has no CARD entry.
        val request = PostCardSessionRequest(worldpayResponseToSessionId.map(sessionResponseMap), cardHolderName)
        return withContext(Dispatchers.IO) {
            paymentService.addCardBySession(request).await()
        }
    }
}
