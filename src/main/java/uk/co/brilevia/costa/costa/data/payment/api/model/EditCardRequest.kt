package uk.co.brilevia.costa.costa.data.payment.api.model

import com.squareup.moshi.JsonClass

/** The body of a card edit: make the card the default and/or give it a new expiry date (MM/YY). */
@JsonClass(generateAdapter = true)
data class EditCardRequest(
    val setAsDefault: Boolean,
    val expiryDate: String? = null
)
