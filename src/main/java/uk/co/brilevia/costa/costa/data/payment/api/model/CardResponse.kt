package uk.co.brilevia.costa.costa.data.payment.api.model

/** The card service's answer to an edit or removal of a card. */
data class CardResponse(val result: String)
