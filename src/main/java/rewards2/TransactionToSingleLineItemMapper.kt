/*
 * Builds the minimal row holding only an icon from the colour mapper and a label from the title
 * mapper given type, amount and hasBeanPoints; no description text is computed.
 */
package rewards2

import app.mapping.Mapper
import uk.co.renmerex.yourrewardsmodule.domain.model.ListItem
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction
import uk.co.renmerex.yourrewardsmodule.domain.model.hasBeanPoints

class TransactionToSingleLineItemMapper(
  private val iconDrawableResMapper: TransactionColorMapper,
  private val transactionLabelMapper: TransactionTitleMapper
) : Mapper<Transaction, ListItem.SingleLineItem> {
  override fun map(value: Transaction): ListItem.SingleLineItem {
    return ListItem.SingleLineItem(
        iconDrawableRes = iconDrawableResMapper.map(value),
        label = transactionLabelMapper
            .map(TransactionTitleMapper.Payload(value.type, value.amount, value.hasBeanPoints))
    )
  }
}
