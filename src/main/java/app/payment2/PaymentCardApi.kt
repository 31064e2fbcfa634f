/*
 * Retrofit endpoints for a user's saved payment cards: listing, starting a card session, editing,
 * deleting and fetching device information. Each call returns an RxJava Single that emits one
 * parsed body or fails, and the paths resolve against the client's base URL.
 */
package app.payment2

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import uk.co.brilevia.costa.costa.data.payment.api.model.CardResponse
import uk.co.brilevia.costa.costa.data.payment.api.model.EditCardRequest
import uk.co.brilevia.costa.costa.data.payment.api.model.NetworkCardModel
import uk.co.brilevia.costa.costa.data.payment.api.model.PostCardSessionRequest

interface PaymentCardApi {

    @GET("cardmanagement/v2/cards")
    fun getCards(): Single<List<NetworkCardModel>>

    /**
     * The caller supplies the two header values on each request, while the JSON content type is
     * declared statically.
     */
    @POST("cardmanagement/v2/cards/session")
    @Headers("Content-Type: application/json")
    fun createCardSession(
            @Header("X-acf-sensor-data") sensorData: String,
            @Header("X-Akamai-Bot") emulatorData: String,
            @Body postCardSessionRequest: PostCardSessionRequest
    ): Single<NetworkCardModel>

    /**
     * Retrofit URL-encodes cardId into the path segment.
     */
    @DELETE("cardmanagement/v2/cards/{cardId}")
    @Headers("Content-Type: application/json")
    fun deleteCard(@Path("cardId") cardId: String): Single<CardResponse>

    /**
     * Uses the same caller-supplied header pair as card session creation, with the card id in the
     * path and the edited fields in the body.
     */
    @PUT("cardmanagement/v2/cards/{cardId}")
    @Headers("Content-Type: application/json")
    fun updateCard(
            @Header("X-acf-sensor-data") sensorData: String,
            @Header("X-Akamai-Bot") emulatorData: String,
            @Path("cardId") cardId: String,
            @Body editCardRequest: EditCardRequest
    ): Single<CardResponse>

    /**
     * Returns the raw ResponseBody, which leaves parsing and closing to the subscriber; the OS
     * header is fixed to Android.
     */
    @GET("cardmanagement/v2/device/{uniqueTokenIdentifier}")
    @Headers("X-COSTA-DDC-OS: Android")
    fun getDeviceInfo(
            @Path("uniqueTokenIdentifier") uniqueTokenIdentifier: String
    ): Single<ResponseBody>
}
