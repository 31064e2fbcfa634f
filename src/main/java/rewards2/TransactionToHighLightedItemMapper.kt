/*
 * Assembles a highlighted row from the same icon, label and bold text mappers as the detailed row,
 * but without store name or used vouchers; a null description becomes an empty string.
 */
package rewards2

import app.mapping.Mapper
import uk.co.renmerex.yourrewardsmodule.domain.model.ListItem
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction
import uk.co.renmerex.yourrewardsmodule.domain.model.hasBeanPoints

class TransactionToHighLightedItemMapper(
  private val iconDrawableResMapper: TransactionColorMapper,
  private val transactionLabelMapper: TransactionTitleMapper,
  private val boldTextMapper: TransactionToDescriptionMapper
) : Mapper<Transaction, ListItem.HighLightedItem> {
  override fun map(value: Transaction): ListItem.HighLightedItem {
    return ListItem.HighLightedItem(
        iconDrawableRes = iconDrawableResMapper.map(value),
        label = transactionLabelMapper
            .map(TransactionTitleMapper.Payload(value.type, value.amount, value.hasBeanPoints)),
        boldTextPart = boldTextMapper.map(value).orEmpty()
    )
  }
}
