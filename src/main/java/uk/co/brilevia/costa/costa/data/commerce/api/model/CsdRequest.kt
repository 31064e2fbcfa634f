/*
 * Request body with a required boolean state and an integer location sent as location_id.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CsdRequest(
    val state: Boolean,
    @Json(name = "location_id")
    val locationId: Int
)
