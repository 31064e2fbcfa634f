/*
 * Declares Retrofit suspend calls to fetch a machine menu and to post a machine order. Both calls
 * send the same two caller-supplied header values, and the menu call also sends a token as a query
 * parameter.
 */
package app.contactless3

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import uk.co.brilevia.costa.costa.data.contactlessexpress.api.model.ContactlessResponse
import uk.co.brilevia.costa.costa.data.contactlessexpress.api.model.MachineOrderRequest

interface ContactlessExpressApi {
    /**
     * Both calls return a raw Response, so non-2xx replies reach the caller as values rather than
     * being thrown.
     */
    @Headers("Use-Express-Headers: true")
    @GET("machine/menu")
    suspend fun getMachineMenu(
        @Header("X-acf-sensor-data") sensorData: String,
        @Header("X-Akamai-Bot") emulatorData: String,
        @Query("token") token: String
    ): Response<ContactlessResponse>

    /**
     * Typing the body as Any means the converter yields a generic value, not a model class.
     */
    @Headers("Use-Express-Headers: true")
    @POST("machine/order")
    suspend fun postMachineOrder(
        @Header("X-acf-sensor-data") sensorData: String,
        @Header("X-Akamai-Bot") emulatorData: String,
        @Body request: MachineOrderRequest
    ): Response<Any>
}
