/*
 * Maps a transaction's type, amount and bean flag to a localised title. map picks a string key
 * with a when over Transaction.Type. The amount's sign decides the key for adjustments, refunds
 * and unknown types, and the bean flag decides it for expiries. The key is then resolved through
 * StringProvider. Payload carries the three inputs with value equality.
 */
package rewards2

import app.mapping.Mapper
import app.resources2.StringProvider
import app.resources4.ErrorCodes
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

class TransactionTitleMapper(
  private val stringProvider: StringProvider
) : Mapper<TransactionTitleMapper.Payload, String> {

  override fun map(value: Payload): String {
    // The when is used as an expression and has no else branch, so it must cover every
    // Transaction.Type, and a new type does not compile until it gets a key here.
    val stringKey = when (value.getType()) {
      Transaction.Type.CUSTOMER_FIRST_SIGN_IN -> ErrorCodes.customerFirstSignIn
      Transaction.Type.CUSTOMER_REGISTRATION -> ErrorCodes.customerRegistration
      Transaction.Type.GIFT_CARD_REGISTRATION -> ErrorCodes.giftCardRegistration
      Transaction.Type.GIFT_CARD_ACTIVATION -> ErrorCodes.giftCardActivation
      Transaction.Type.MEMBER_GETS_MEMBER -> ErrorCodes.memberGetsMember
      Transaction.Type.GIVEX_ISSUANCE,
      Transaction.Type.ISSUANCE,
      Transaction.Type.GIVEX_BONUS_POINTS_ISSUANCE,
      Transaction.Type.GIFT_CARD_BALANCE_INCREASE,
      Transaction.Type.REDEMPTION_BEANS -> {
        // REDEMPTION_BEANS shares the issuance title with the issuance types.
        ErrorCodes.issuance
      }
      Transaction.Type.GIVEX_EXPIRATION,
      Transaction.Type.POINTS_EXPIRATION -> {
        // Only the expiry types read isForBeans.
        if (value.isForBeans()) ErrorCodes.beansExpiry else ErrorCodes.pointsExpiry
      }
      Transaction.Type.REDEMPTION_POINTS,
      Transaction.Type.COSTA_PAY_DEDUCT,
      Transaction.Type.GIFT_CARD_DEDUCT,
      Transaction.Type.GIVEX_REDEMPTION -> {
        ErrorCodes.redemption
      }
      Transaction.Type.GIVEX_ADJUSTMENT,
      Transaction.Type.REDEMPTION_REFUND,
      Transaction.Type.COSTA_PAY_REFUND,
      Transaction.Type.GIFT_CARD_REFUND,
      Transaction.Type.ISSUANCE_REFUND,
      Transaction.Type.POINTS_CORRECTIONS -> {
        // A zero amount gives the positive adjustment title, and -3 gives the negative one.
        value.getAmount().run {
          if (this >= 0) ErrorCodes.positiveAdjustment else ErrorCodes.negativeAdjustment
        }
      }
      Transaction.Type.GIVEX_BALANCE_TRANSFER,
      Transaction.Type.POINTS_TRANSFER_ACCEPTOR -> {
        ErrorCodes.transferIn
      }
      Transaction.Type.GIVEX_BALANCE_TRANSFER_FROM,
      Transaction.Type.POINTS_TRANSFER_DONOR -> {
        ErrorCodes.transferOut
      }
      Transaction.Type.COSTA_PAY_TOP_UP -> {
        ErrorCodes.costaPayTopUp
      }
      Transaction.Type.LOTTERY_COMMON -> {
        ErrorCodes.lottery
      }
      Transaction.Type.UNKNOWN -> {
        // Same sign rule as the adjustments, with zero counted as positive.
        value.getAmount().run {
          if (this >= 0) ErrorCodes.unknownPositive
          else ErrorCodes.unknownNegative
        }
      }
      Transaction.Type.MIGRATED_TO_BEANS_CONVERSION -> {
        ErrorCodes.migratedBeansConversion
      }
      Transaction.Type.MIGRATED_TO_BEANS_NEW_BALANCE -> {
        ErrorCodes.migratedBeansNewBalance
      }
      Transaction.Type.MIGRATED_TO_UNKNOWN -> {
        ErrorCodes.migratedUnknown
      }
    }

    return stringProvider.getString(stringKey)
  }

  /**
   * Two payloads are equal exactly when type, amount and isForBeans all match, and hashCode
   * combines the same three fields, so equal payloads hash alike.
   */
  class Payload(
    private val type: Transaction.Type,
    private val amount: Int,
    private val isForBeans: Boolean
  ) {

    fun getAmount(): Int {
      return amount
    }

    fun getType(): Transaction.Type {
      return type
    }

    fun isForBeans(): Boolean {
      return isForBeans
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Payload) {
        return false
      }

      if (type != other.type) {
        return false
      }

      if (amount != other.amount) {
        return false
      }

      return if (isForBeans != other.isForBeans) {
        false
      } else {
        true
      }
    }

    /**
     * The flag adds 1 or 0. Example: amount 5 with the flag true gives (h * 31 + 5) * 31 + 1,
     * where h is the type's hash.
     */
    override fun hashCode(): Int {
      var result = type.hashCode()
      result = 31 * result + amount
      result = 31 * result + if (isForBeans) 1 else 0
      return result
    }

    override fun toString(): String {
      return "Payload(type=$type, amount=$amount, isForBeans=$isForBeans)"
    }
  }
}
