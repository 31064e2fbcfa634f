/*
 * Builds a profile change body that serializes its list of operations under the JSON key "params".
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ChangeProfileRequest(
    @Json(name = "params")
    val changeProfileParam: List<ChangeProfileParam>
) {
    /**
     * Each operation names an op, a path and a value; password is nullable, so an operation can be
     * sent without one.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class ChangeProfileParam(
        val op: String,
        val path: String,
        val value: String,
        val password: String?
    )
}
