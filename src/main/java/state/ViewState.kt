package state

import uk.co.brilevia.costa.costa.features.ordertotable.selecttable.TableItemAdapter

/**
 * The select-table screen's state: the rows to show, whether they are still loading, and the table
 * number currently chosen (null when none is).
 */
data class ViewState(
    val tableItems: List<TableItemAdapter.OttTableItem>,
    val isLoading: Boolean,
    val selectedTableNumber: Int?,
)
