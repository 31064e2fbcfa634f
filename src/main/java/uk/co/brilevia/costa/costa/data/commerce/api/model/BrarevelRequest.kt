/*
 * Request body that Moshi serializes via its generated adapter; state is always required, while
 * registration and colour default to null.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BrarevelRequest(
        val state: Boolean,
        @Json(name = "reg_number") val vehicleRegistration: String? = null,
        @Json(name = "vehicle_colour") val vehicleColour: String? = null
)
