/*
 * Moshi model of an offers error body. All four fields and the nested list of invalid parameter
 * names are non-null, so the JSON must supply each one.
 */
package uk.co.renmerex.coremodule.offers.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OffersErrorResponse(
    @Json(name = "errCode") val errCode: Int,
    @Json(name = "errorCode") val errorCode: Int,
    @Json(name = "errorDetails") val errorDetails: ErrorDetails,
    @Json(name = "message") val message: String
) {

    @JsonClass(generateAdapter = true)
    data class ErrorDetails(
        @Json(name = "invalidParameters") val invalidParameters: List<String>
    )

}
