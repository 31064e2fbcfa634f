package uk.co.brilevia.costa.costa.data.payment.api.model

import com.squareup.moshi.JsonClass

/** The card service's answer to an edit or removal of a card. */
@JsonClass(generateAdapter = true)
data class CardResponse(val result: String)
