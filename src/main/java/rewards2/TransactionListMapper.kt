/*
 * Flattens transactions into one display list where a date section header precedes the first row
 * and each row whose timestamp isDifferentDay from its predecessor, followed by the row produced
 * by the points history mapper.
 */
package rewards2

import app.mapping.Mapper
import app.util.isDifferentDay
import org.apache.commons.lang3.NotImplementedException
import uk.co.renmerex.yourrewardsmodule.domain.model.ListItem
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

class TransactionListMapper(
  private val pointsHistoryItemMapper: TransactionToPointsHistoryItemMapper,
  private val sectionMapper: TransactionToSectionMapper
) : Mapper<Transaction, ListItem> {
  /**
   * Function will remove duplicated sections/dates
   */
  fun toDomainList(values: List<Transaction>): List<ListItem> {
    val list = mutableListOf<ListItem>()
    values.forEachIndexed { index, element ->
      if (index != 0) {
        // Only neighbouring transactions are compared, so a day split by another day's rows gets a
        // second header; e.g. days A, B, A yield three sections.
        if (element.timestamp.isDifferentDay(values[index - 1].timestamp)) {
          list.add(sectionMapper.map(element))
        }
      } else {
        list.add(sectionMapper.map(element))
      }
      list.add(pointsHistoryItemMapper.map(element))
    }
    return list
  }

  override fun map(value: Transaction): ListItem =
    throw NotImplementedException("Use toDomain(list:List<Transaction>) only")
}
