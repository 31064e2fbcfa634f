/*
 * Chooses a colour value for a transaction. A reward voucher overrides everything else. Otherwise,
 * transactions with bean points swap the credit and debit colours for their bean variants. The
 * transaction type then selects credit, debit, a sign-dependent colour or a fixed colour.
 */
package rewards2

import app.mapping.Mapper
import app.resources4.DialogImages
import rewardcolors.ColorValues
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction.Point.PointCode.GREEN_BEAN
import uk.co.renmerex.yourrewardsmodule.domain.model.hasBeanPoints
import uk.co.renmerex.yourrewardsmodule.domain.model.hasRewardVoucher

class TransactionColorMapper : Mapper<Transaction, Int> {

  override fun map(value: Transaction): Int {
    // These are vars so that the bean check below can replace them before the type branch reads
    // them.
    var creditColor = DialogImages.creditColor
    var debitColor = ColorValues.debitColor

    val beansCreditColor = DialogImages.beansCreditColor
    val beansDebitColor = ColorValues.beansDebitColor

    // Only the gift-card registration and activation branch reads this value back, so those types
    // get the default colour.
    var color = ColorValues.defaultColor

    val beansIssuanceColor = ColorValues.beansIssuanceColor
    val migratedColor = ColorValues.migratedColor
    val redemptionBeansColor = ColorValues.redemptionBeansColor
    val rewardVoucherColor = ColorValues.rewardVoucherColor
    val lotteryColor = ColorValues.lotteryColor

    color = when {
      // Checked first, so a voucher transaction ignores its type and its bean points.
      value.hasRewardVoucher -> {
        rewardVoucherColor
      }
      else -> {
        (value.hasBeanPoints).also {
          if (it) {
            creditColor = beansCreditColor
            debitColor = beansDebitColor
          }
        }

        when (value.type) {
          Transaction.Type.ISSUANCE -> {
            with(value) {
              // Any GREEN_BEAN entry, even one with a zero amount, selects the issuance colour;
              // otherwise the credit colour is used, which may already be the bean one.
              points.firstOrNull { it.code == GREEN_BEAN }?.let { beansIssuanceColor } ?: creditColor
            }
          }
          Transaction.Type.CUSTOMER_FIRST_SIGN_IN,
          Transaction.Type.CUSTOMER_REGISTRATION,
          Transaction.Type.GIVEX_ISSUANCE,
          Transaction.Type.GIVEX_BONUS_POINTS_ISSUANCE,
          Transaction.Type.GIFT_CARD_BALANCE_INCREASE,
          Transaction.Type.GIVEX_BALANCE_TRANSFER,
          Transaction.Type.COSTA_PAY_TOP_UP,
          Transaction.Type.POINTS_TRANSFER_ACCEPTOR,
          Transaction.Type.MEMBER_GETS_MEMBER -> {
            creditColor
          }
          Transaction.Type.GIVEX_ADJUSTMENT,
          Transaction.Type.REDEMPTION_REFUND,
          Transaction.Type.COSTA_PAY_REFUND,
          Transaction.Type.GIFT_CARD_REFUND,
          Transaction.Type.ISSUANCE_REFUND,
          Transaction.Type.POINTS_CORRECTIONS,
          Transaction.Type.UNKNOWN -> {
            // Zero counts as credit, so amount 0 gives creditColor and -5 gives debitColor.
            value.amount.run {
              if (this >= 0) creditColor else debitColor
            }
          }

          Transaction.Type.GIVEX_EXPIRATION,
          Transaction.Type.POINTS_EXPIRATION,
          Transaction.Type.REDEMPTION_POINTS,
          Transaction.Type.COSTA_PAY_DEDUCT,
          Transaction.Type.GIFT_CARD_DEDUCT,
          Transaction.Type.GIVEX_REDEMPTION,
          Transaction.Type.GIVEX_BALANCE_TRANSFER_FROM,
          Transaction.Type.POINTS_TRANSFER_DONOR -> {
            debitColor
          }

          Transaction.Type.REDEMPTION_BEANS -> {
            redemptionBeansColor
          }
          Transaction.Type.GIFT_CARD_REGISTRATION,
          Transaction.Type.GIFT_CARD_ACTIVATION -> color
          Transaction.Type.LOTTERY_COMMON -> {
            lotteryColor
          }
          Transaction.Type.MIGRATED_TO_BEANS_CONVERSION,
          Transaction.Type.MIGRATED_TO_BEANS_NEW_BALANCE,
          Transaction.Type.MIGRATED_TO_UNKNOWN -> {
            migratedColor
          }
        }
      }
    }

    return color
  }
}
