/*
 * Cached loyalty transaction with type, amount, store name and timestamp. Its type reuses the
 * domain Transaction.Type, which is named in full because that class shares this one's simple
 * name.
 */
package uk.co.brilevia.costa.costa.data.loyalty.cache.model

import androidx.annotation.Keep
import java.util.Date

@Keep
data class Transaction(
  val id: String,
  val type: uk.co.renmerex.yourrewardsmodule.domain.model.Transaction.Type,
  val amount: Int,
  val storeName: String,
  val timestamp: Date
)
