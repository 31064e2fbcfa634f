/*
 * Serves payment cards through PaymentCardApi as RxJava Singles, turning network card models into
 * Card via NetworkCardMapper. Only getDeviceData and addCardBySession translate failures: an
 * HttpException carrying a response becomes the exception that ResponseExceptionMapper builds from
 * the ErrorResponse body with PaymentsExceptionMapper, while the other calls pass API errors
 * through as they are. updateCard and addCardBySession also send sensor and emulator header values
 * from EmulatorAwareDeviceInfo.
 */
package payments.cards

import akamai.errors.ResponseExceptionMapper
import app.card.Card2 as Card
import app.device.EmulatorAwareDeviceInfo
import app.payment2.PaymentCardApi
import app.payment3.NetworkCardMapper
import app.payment3.PaymentsExceptionMapper
import retrofit2.Response
import okhttp3.ResponseBody
import repository.PaymentService
import retrofit2.HttpException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import uk.co.brilevia.costa.costa.data.loyalty.api.model.ErrorResponse
import uk.co.brilevia.costa.costa.data.payment.api.model.CardResponse
import uk.co.brilevia.costa.costa.data.payment.api.model.EditCardRequest
import uk.co.brilevia.costa.costa.data.payment.api.model.PostCardSessionRequest
import javax.inject.Inject

class CardRepositoryImpl @Inject constructor(
    private val api: PaymentCardApi,
    private val networkCardModelToCard: NetworkCardMapper,
    private val handleApiError: ResponseExceptionMapper,
    private val paymentsErrorMapper: PaymentsExceptionMapper,
    private val botManager: EmulatorAwareDeviceInfo
) : PaymentService {
    /**
     * Receives each card added by session; as a PublishSubject it replays nothing, so only
     * subscribers present at that moment see a card.
     */
    private val cardsSubject = PublishSubject.create<Card>()

    private fun mapError(error: Throwable): Throwable =
        error.mapHttpError()

    /**
     * Any other throwable, including an HttpException without a response, is returned unchanged.
     */
    private fun Throwable.mapHttpError(): Throwable =
        if (this is HttpException && response() != null)
            response()!!.mapErrorResponse()
        else
            this

    private fun <T> Response<T>.mapErrorResponse(): Throwable =
        handleApiError.toException(this, ErrorResponse::class.java, paymentsErrorMapper::map)

    override fun getDeviceData(uniqueTokenIdentifier: String): Single<ResponseBody> = api.getDeviceInfo(uniqueTokenIdentifier)
        .onErrorResumeNext { error -> Single.error(mapError(error)) }

    override fun updateCard(card: Card, editCardRequest: EditCardRequest): Single<CardResponse> =
        api.updateCard(
            sensorData = botManager.sensorData2,
            emulatorData = botManager.headerValue,
            cardId = card.uniqueTokenIdentifier,
            editCardRequest = editCardRequest
        )

    override fun deleteCard(card: Card): Single<CardResponse> =
        api.deleteCard(card.uniqueTokenIdentifier)

    /**
     * Each network card is mapped in list order; an empty response yields an empty list, and a
     * mapper failure fails the whole Single.
     */
    override fun getCards(): Single<List<Card>> =
        api.getCards().flatMap { cards ->
            Observable.fromIterable(cards)
                .map { networkCardModelToCard.map(it) }
                .toList()
        }

    /**
     * The subject gets the mapped card only on success, and because error mapping comes last,
     * mapper failures also pass through mapError.
     */
    override fun addCardBySession(postCardSessionRequest: PostCardSessionRequest) =
        api.createCardSession(
            sensorData = botManager.sensorData2,
            emulatorData = botManager.headerValue,
            postCardSessionRequest = postCardSessionRequest
        )
            .map(networkCardModelToCard::map)
            .doOnSuccess(cardsSubject::onNext)
            .onErrorResumeNext { error -> Single.error(mapError(error)) }
}
