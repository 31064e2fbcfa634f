/*
 * Creates a 3ds payment session for a store and card. It builds a Session3dsRequest from the store
 * id, card details, and device data collection headers and session id, then sends it through the
 * commerce API. Building and sending both happen inside Single.fromCallable, so they run on each
 * subscription, on the subscribing thread, and an exception from the API reaches the Single as an
 * error.
 */
package app.cart2

import javax.inject.Inject
import app.basket.model.Payment3dsSession
import app.card.Card2
import api.CartRepository as CommerceApi
import io.reactivex.rxjava3.core.Single
import uk.co.brilevia.costa.costa.data.commerce.api.model.Session3dsRequest
import uk.co.brilevia.costa.costa.features.payments.ddc.DeviceDataCollectionData

class Create3dsSessionUseCase @Inject constructor(private val commerceApi: CommerceApi) {
    companion object

    fun create3dsSession(
        storeId: String,
        card: Card2,
        deviceDataCollectionData: DeviceDataCollectionData
    ): Single<Payment3dsSession> {
        // Deferred: nothing is sent when create3dsSession is called, only when the Single is
        // subscribed.
        return Single.fromCallable {
            buildSession3dsRequest(
                storeId,
                card,
                deviceDataCollectionData
            )
        }
    }

    private fun buildSession3dsRequest(
        storeId: String,
        card: Card2,
        deviceDataCollectionData: DeviceDataCollectionData
    ): Payment3dsSession {
        // Performs the API call synchronously and returns its result. The payment brand and return
        // URL strings are fixed literals.
        return commerceApi.create3dsSession(
            Session3dsRequest(
                Session3dsRequest.Shop(storeId),
                Session3dsRequest.Payment(
                    Session3dsRequest.Payment.AdditionalData(
                        card.cardNumber,
                        card.cardType.name,
                        card.uniqueTokenIdentifier
                    ),
                    "examplebrand_worldpay"
                ),
                "shopapp://payment/datacash/",
                deviceDataCollectionData.acceptHeader,
                deviceDataCollectionData.userAgentHeader,
                deviceDataCollectionData.sessionId
            )
        )
    }

}
