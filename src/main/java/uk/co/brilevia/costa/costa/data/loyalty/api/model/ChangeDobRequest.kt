/*
 * Request body holding one date of birth string, serialized under the key dateOfBirth.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ChangeDobRequest(
    @Json(name = "dateOfBirth")
    val dateOfBirth: String
)
