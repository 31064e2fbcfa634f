/*
 * Formats a points amount as a plural origin-amount string, converting it first according to the
 * market that GetOriginApp returns.
 */
package rewards2

import app.resources4.StringKeys
import formatting.PluralStringFormatter
import kotlin.math.abs
import app.origin.GetOriginApp
import app.origin.Market as OriginApp

class OriginAmountFormatter(
  private val pluralStringFormatter: PluralStringFormatter,
  private val getOriginApp: GetOriginApp
) {

  fun formatAmount(amount: Int): String {
    val absAmount = abs(amount)
    val amountInOrigins = when {
      // Integer division after abs, so -20 becomes 20 and then 2, and 7 becomes 0.
      getOriginApp.invoke() == OriginApp.UK -> absAmount / 8 // UK: eight points per unit
      else -> amount // other apps: one point per unit
    }
    return pluralStringFormatter.format(amountInOrigins, StringKeys.originAmount)
  }
}
