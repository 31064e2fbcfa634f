/*
 * Produces a date section header whose text is the transaction timestamp passed through format.
 */
package rewards2

import app.mapping.Mapper
import app.util.format
import uk.co.renmerex.yourrewardsmodule.domain.model.ListItem
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

class TransactionToSectionMapper : Mapper<Transaction, ListItem.Section> {
  override fun map(value: Transaction): ListItem.Section {
    return ListItem.Section(dateFormatted = value.timestamp.format())
  }
}
