/*
 * Moshi's generated adapter writes the single boolean under the JSON key state.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RedeemRequest(
    val state: Boolean
)
