/*
 * Builds the display text for a transaction's points, with one line per bean code found in its
 * breakdown. The lines come in the fixed order STANDARD_BEAN, GREEN_BEAN, PROMOTIONAL_BEAN,
 * RAF_BEAN, EXPRESS_BEAN. RAF_BEAN and EXPRESS_BEAN reuse the plain points key. The total amount
 * is used only as a fallback.
 */
package rewards2

import app.resources4.StringKeys
import formatting.PluralStringFormatter
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction.Point
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction.Point.PointCode.EXPRESS_BEAN
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction.Point.PointCode.GREEN_BEAN
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction.Point.PointCode.PROMOTIONAL_BEAN
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction.Point.PointCode.RAF_BEAN
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction.Point.PointCode.STANDARD_BEAN

class PointsFormatter(
  private val pluralStringFormatter: PluralStringFormatter
) {

  fun formatPoints(amount: Int, points: List<Point>): String {
    // For each code, only the first entry with a non-zero amount counts, and listOfNotNull drops
    // codes without one. Example: [STANDARD_BEAN 10, STANDARD_BEAN 5, GREEN_BEAN 0] yields only
    // the text for 10.
    val formattedParts = with(points) {
      listOfNotNull(
        firstOrNull { it.code == STANDARD_BEAN && it.amount != 0 }?.let { pluralStringFormatter.format(it.amount, StringKeys.points) },
        firstOrNull { it.code == GREEN_BEAN && it.amount != 0 }?.let { pluralStringFormatter.format(it.amount, StringKeys.greenBeanPoints) },
        firstOrNull { it.code == PROMOTIONAL_BEAN && it.amount != 0 }?.let { pluralStringFormatter.format(it.amount, StringKeys.promotionalBeanPoints) },
        firstOrNull { it.code == RAF_BEAN && it.amount != 0 }?.let { pluralStringFormatter.format(it.amount, StringKeys.points) },
        firstOrNull { it.code == EXPRESS_BEAN && it.amount != 0 }?.let { pluralStringFormatter.format(it.amount, StringKeys.points) }
      )
    }

    // Without a non-zero breakdown entry, the total amount is shown instead
    return if (formattedParts.isNotEmpty()) {
      // Two matching codes give two lines, for example the standard text and then the green-bean
      // text.
      formattedParts.joinToString("\n")
    } else {
      pluralStringFormatter.format(amount, StringKeys.points)
    }
  }
}
