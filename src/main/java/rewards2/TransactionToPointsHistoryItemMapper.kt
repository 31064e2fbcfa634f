/*
 * Chooses the row style for one transaction by its type and delegates to the detailed, highlighted
 * or single-line mapper. Because the when has no else and is used as the return value, every
 * Transaction.Type constant must be listed, so a new type stops compilation until it is placed in
 * one group here.
 */
package rewards2

import app.mapping.Mapper
import uk.co.renmerex.yourrewardsmodule.domain.model.ListItem
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

class TransactionToPointsHistoryItemMapper(
  private val detailedItemMapper: TransactionToDetailedItemMapper,
  private val singleLineItemMapper: TransactionToSingleLineItemMapper,
  private val highLightedItemMapper: TransactionToHighLightedItemMapper
) : Mapper<Transaction, ListItem> {
  override fun map(value: Transaction): ListItem {
    // Most types, including UNKNOWN and both redemption types, use the detailed row with store
    // name and vouchers.
    return when (value.type) {
      Transaction.Type.COSTA_PAY_DEDUCT,
      Transaction.Type.COSTA_PAY_REFUND,
      Transaction.Type.COSTA_PAY_TOP_UP,
      Transaction.Type.CUSTOMER_FIRST_SIGN_IN,
      Transaction.Type.CUSTOMER_REGISTRATION,
      Transaction.Type.GIFT_CARD_BALANCE_INCREASE,
      Transaction.Type.GIVEX_BONUS_POINTS_ISSUANCE,
      Transaction.Type.GIVEX_EXPIRATION,
      Transaction.Type.LOTTERY_COMMON,
      Transaction.Type.MEMBER_GETS_MEMBER,
      Transaction.Type.POINTS_EXPIRATION,
      Transaction.Type.ISSUANCE,
      Transaction.Type.GIFT_CARD_REGISTRATION,
      Transaction.Type.GIFT_CARD_DEDUCT,
      Transaction.Type.GIFT_CARD_REFUND,
      Transaction.Type.GIVEX_REDEMPTION,
      Transaction.Type.REDEMPTION_REFUND,
      Transaction.Type.ISSUANCE_REFUND,
      Transaction.Type.POINTS_TRANSFER_ACCEPTOR,
      Transaction.Type.POINTS_TRANSFER_DONOR,
      Transaction.Type.POINTS_CORRECTIONS,
      Transaction.Type.GIVEX_BALANCE_TRANSFER_FROM,
      Transaction.Type.GIVEX_BALANCE_TRANSFER,
      Transaction.Type.GIVEX_ADJUSTMENT,
      Transaction.Type.GIVEX_ISSUANCE,
      Transaction.Type.REDEMPTION_POINTS,
      Transaction.Type.REDEMPTION_BEANS,
      Transaction.Type.UNKNOWN
      -> detailedItemMapper.map(value)

      // Migration types get the highlighted row; MIGRATED_TO_UNKNOWN has no case in the
      // description mapper, so its bold text stays at the initial value.
      Transaction.Type.MIGRATED_TO_BEANS_CONVERSION,
      Transaction.Type.MIGRATED_TO_BEANS_NEW_BALANCE,
      Transaction.Type.MIGRATED_TO_UNKNOWN
      -> highLightedItemMapper.map(value)

      // Gift card activation shows only icon and label, with no amount text.
      Transaction.Type.GIFT_CARD_ACTIVATION
      -> singleLineItemMapper.map(value)
    }
  }
}
