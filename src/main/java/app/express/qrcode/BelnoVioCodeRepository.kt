/*
 * Implements ExpressJwtApi over the Retrofit ExpressPointsApi. A successful answer yields its
 * body, and anything else is turned into an ExpressException.
 */
package app.express.qrcode

import app.express2.ExpressExceptionMapper
import com.squareup.moshi.Moshi
import express.api.ExpressPointsApi
import express.jwt.ExpressJwtApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import uk.co.brilevia.costa.costa.data.express.api.exception.ExpressException
import uk.co.brilevia.costa.costa.data.express.api.model.BelnoVioCodeRequest
import uk.co.brilevia.costa.costa.data.express.api.model.BelnoVioCodeResponse
import uk.co.brilevia.costa.costa.data.express.api.model.ExpressErrorResponse

/**
 * The points service's side of an express code: posts the code's JWT; a refusal becomes the
 * ExpressException of the error code its body carries (ExpressExceptionMapper), any other failed
 * answer an HttpException.
 */
class BelnoVioCodeRepository @Inject constructor(
    private val api: ExpressPointsApi,
    private val moshi: Moshi
) : ExpressJwtApi {

    /**
     * A success with no body also fails. A 204 has a null errorBody, so the result is
     * HttpException("204", ""). Transport errors never reach map; they pass through as the
     * Single's error.
     */
    override fun postJwtRequest(jwtRequest: String): Single<BelnoVioCodeResponse> =
        api.postExpressPoints(BelnoVioCodeRequest(jwtRequest)).map { response ->
            response.body()?.takeIf { response.isSuccessful } ?: throw toException(response.code(), response.errorBody()?.string())
        }

    private fun toException(status: Int, body: String?): ExpressException =
        try {
            // A null body or a JSON null trips !!, and bad JSON makes Moshi throw. The catch below
            // handles all of these.
            ExpressExceptionMapper.map(moshi.adapter(ExpressErrorResponse::class.java).fromJson(body!!)!!)
        } catch (e: Exception) {
            // For example, a 500 whose body is not the error JSON becomes HttpException("500",
            // body).
            ExpressException.HttpException(status.toString(), body.orEmpty())
        }
}
