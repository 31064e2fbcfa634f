/*
 * Card state made of status text and an availability flag, serialized by CardStatusJsonAdapter.
 */
package uk.co.brilevia.costa.costa.domain.feature.loyalty.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CardStatus(
        val status: String,
        val available: Boolean
)
