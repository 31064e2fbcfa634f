/*
 * Describes an error body whose only member, exception, holds the transaction id, an optional
 * exception code, the time stamp, the message and the reason, each read from the JSON key of the
 * same name.
 */
package uk.co.brilevia.costa.costa.data.express.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ExpressErrorResponse(
        @Json(name = "exception") val exception: ExceptionAttributes
) {
    data class ExceptionAttributes(
            @Json(name = "transactionId") val transactionId: String,
            @Json(name = "exceptionCode") val exceptionCode: String?,
            @Json(name = "timeStamp") val timeStamp: String,
            @Json(name = "message") val message: String,
            @Json(name = "reason") val reason: String
    )
}
