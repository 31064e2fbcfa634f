/*
 * Holds a card id and its ordered beans sequence strings; @Keep stops shrinking from removing or
 * renaming it.
 */
package uk.co.brilevia.costa.costa.data.loyalty.cache.model

import androidx.annotation.Keep

@Keep
data class CardEntity(
  val id: String,
  val beansSequence: List<String>
)
