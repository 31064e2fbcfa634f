/*
 * Formats a points amount unchanged through the plural formatter, using the plain-points string
 * key.
 */
package rewards2

import app.resources4.StringKeys
import formatting.PluralStringFormatter

class PlainPointsFormatter(
  private val pluralStringFormatter: PluralStringFormatter
) {

  fun formatPlain(amount: Int): String {
    return pluralStringFormatter.format(amount, StringKeys.plainPoints)
  }
}
