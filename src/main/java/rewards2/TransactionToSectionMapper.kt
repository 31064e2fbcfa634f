package rewards2

import app.mapping.Mapper
import app.util.format
import uk.co.renmerex.yourrewardsmodule.domain.model.ListItem
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

class TransactionToSectionMapper : Mapper<Transaction, ListItem.SectionItem> {
  override fun map(value: Transaction): ListItem.SectionItem {
    // Headers carry only the formatted timestamp, so the chosen transaction decides the date
    // shown.
    return ListItem.SectionItem(dateFormatted = value.timestamp.format())
  }
}
