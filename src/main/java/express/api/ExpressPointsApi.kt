/*
 * Retrofit endpoint that POSTs a BelnoVioCodeRequest as JSON to express/points. Wrapping the body
 * in Response lets a non-2xx reply arrive as a value with its status code instead of as a Single
 * error.
 */
package express.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Single
import uk.co.brilevia.costa.costa.data.express.api.model.BelnoVioCodeRequest
import uk.co.brilevia.costa.costa.data.express.api.model.BelnoVioCodeResponse

interface ExpressPointsApi {

    @Headers("Use-Express-Headers: true", "Content-Type: application/json")
    @POST("express/points")
    fun postExpressPoints(@Body requestBody: BelnoVioCodeRequest): Single<Response<BelnoVioCodeResponse>>

}
