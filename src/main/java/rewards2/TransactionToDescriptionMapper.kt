/*
 * Builds the bold amount text shown on a transaction row, choosing a formatter by transaction
 * type. The beans formatter receives both amount and points, the plain formatter only the amount,
 * and REDEMPTION_BEANS goes through the free drinks formatter. Types matched by no branch keep the
 * initial value of formattedAmount.
 */
package rewards2

import app.resources2.StringProvider
import app.resources4.ErrorCodes
import app.mapping.Mapper
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction
import uk.co.renmerex.yourrewardsmodule.domain.model.hasBeanPoints
import uk.co.renmerex.yourrewardsmodule.domain.model.hasPrizeDescription

class TransactionToDescriptionMapper(
  private val stringProvider: StringProvider,
  private val beansFormatter: PointsFormatter,
  private val pointsFormatter: PlainPointsFormatter,
  private val freeDrinksFormatter: OriginAmountFormatter
) : Mapper<Transaction, String?> {

  /**
   * A prize description, when present, wins over any amount; otherwise hasBeanPoints picks beans
   * versus plain formatting. Only the LOTTERY_COMMON branch calls this.
   */
  private fun formatAmount(value: Transaction, isBeans: Boolean): String? =
    value.run {
      when {
        hasPrizeDescription -> prizeDescription
        isBeans -> beansFormatter.formatPoints(amount, points)
        else -> pointsFormatter.formatPlain(amount)
      }
    }

  /**
   * The result is the last expression of run, so every branch only assigns formattedAmount;
   * MIGRATED_TO_UNKNOWN and GIFT_CARD_ACTIVATION fall to the else branch and leave it unchanged.
   */
  override fun map(value: Transaction) =
    value.run {
      val hasBeans = hasBeanPoints
      var formattedAmount: String? = ""
      when (type) {
        Transaction.Type.LOTTERY_COMMON -> {
          formattedAmount = formatAmount(value, hasBeans)
        }

        // Uses the beans formatter without checking hasBeanPoints.
        Transaction.Type.MIGRATED_TO_BEANS_NEW_BALANCE ->
          formattedAmount = beansFormatter.formatPoints(amount, points)

        Transaction.Type.COSTA_PAY_DEDUCT,
        Transaction.Type.COSTA_PAY_REFUND,
        Transaction.Type.COSTA_PAY_TOP_UP,
        Transaction.Type.GIFT_CARD_BALANCE_INCREASE,
        Transaction.Type.GIVEX_BONUS_POINTS_ISSUANCE,
        Transaction.Type.CUSTOMER_FIRST_SIGN_IN,
        Transaction.Type.CUSTOMER_REGISTRATION,
        Transaction.Type.GIVEX_EXPIRATION,
        Transaction.Type.MEMBER_GETS_MEMBER,
        Transaction.Type.POINTS_EXPIRATION,
        Transaction.Type.ISSUANCE,
        Transaction.Type.GIFT_CARD_REGISTRATION,
        Transaction.Type.GIFT_CARD_REFUND,
        Transaction.Type.GIVEX_REDEMPTION,
        Transaction.Type.GIFT_CARD_DEDUCT,
        Transaction.Type.REDEMPTION_REFUND,
        Transaction.Type.ISSUANCE_REFUND,
        Transaction.Type.POINTS_TRANSFER_ACCEPTOR,
        Transaction.Type.POINTS_TRANSFER_DONOR,
        Transaction.Type.POINTS_CORRECTIONS,
        Transaction.Type.GIVEX_BALANCE_TRANSFER_FROM,
        Transaction.Type.GIVEX_BALANCE_TRANSFER,
        Transaction.Type.GIVEX_ADJUSTMENT,
        Transaction.Type.GIVEX_ISSUANCE,
        Transaction.Type.UNKNOWN -> {
          // A zero amount is skipped and leaves the initial value; e.g. amount 5 with bean points
          // gives formatPoints(5, points), without gives formatPlain(5).
          if (amount != 0) {
            formattedAmount = if (hasBeans) {
              beansFormatter.formatPoints(amount, points)
            } else  pointsFormatter.formatPlain(amount)
          }
        }
        Transaction.Type.REDEMPTION_BEANS -> {
          formattedAmount = freeDrinksFormatter.formatAmount(amount)
        }
        Transaction.Type.REDEMPTION_POINTS -> {
          formattedAmount = pointsFormatter.formatPlain(amount)
        }
        // The plain-formatted amount is passed as the argument of the beansConversionMessage
        // string resource rather than shown alone.
        Transaction.Type.MIGRATED_TO_BEANS_CONVERSION -> {
          formattedAmount = stringProvider.getString(
            ErrorCodes.beansConversionMessage,
            pointsFormatter.formatPlain(amount)
          )
        }
        else -> Unit
      }
      formattedAmount
    }
}
