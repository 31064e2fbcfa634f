/*
 * JSON body carrying a single boolean state, written by a generated Moshi adapter.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class EatInRequest(
        val state: Boolean
)
