/*
 * Declares a Retrofit call that posts an EventRequest as JSON to the click-event endpoint, sending
 * the priority argument in the X-COSTA-EVENT-TARGET header.
 */
package app.events.api

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Completable
import uk.co.brilevia.costa.costa.data.loyalty.api.model.EventRequest

interface ClickEventApi {
    @Headers("Content-Type: application/json")
    @POST("events/mobileEvents/click")
    fun postClickEvent(
        @Header("X-COSTA-EVENT-TARGET") priority: String,
        @Body eventRequest: EventRequest
    ): Completable
}
