package uk.co.renmerex.coremodule.loyalty.model

import androidx.annotation.Keep
import loyalty.model.BeanType

/**
 * Data class holding details of a loyalty card
 * id - The id of the card, "-1" for the empty card
 * beansSequence - Sequence of bean types on the card.
 */
@Keep
data class CardData(val id: String, val beansSequence: List<BeanType>) {
    companion object {
        /**
         * A single shared instance, so callers can compare against getEmptyCard() to detect the
         * empty card.
         */
        private val EMPTY_CARD = CardData("-1", emptyList())

        fun getEmptyCard() = EMPTY_CARD
    }
}
