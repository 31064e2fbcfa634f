/*
 * Assembles the full transaction row: icon from the colour mapper, label from the title mapper fed
 * type, amount and hasBeanPoints, bold text from the description mapper with null turned into an
 * empty string, plus store name and used vouchers passed through.
 */
package rewards2

import app.mapping.Mapper
import uk.co.renmerex.yourrewardsmodule.domain.model.ListItem
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction
import uk.co.renmerex.yourrewardsmodule.domain.model.hasBeanPoints

class TransactionToDetailedItemMapper(
  private val iconDrawableResMapper: TransactionColorMapper,
  private val transactionLabelMapper: TransactionTitleMapper,
  private val boldTextMapper: TransactionToDescriptionMapper
) : Mapper<Transaction, ListItem.DetailedItem> {
  override fun map(value: Transaction): ListItem.DetailedItem {
    return ListItem.DetailedItem(
        iconDrawableRes = iconDrawableResMapper.map(value),
        label = transactionLabelMapper
            .map(TransactionTitleMapper.Payload(value.type, value.amount, value.hasBeanPoints)),
        boldTextPart = boldTextMapper.map(value).orEmpty(),
        storeName = value.storeName,
        usedVouchers = value.usedVouchers
    )
  }
}
