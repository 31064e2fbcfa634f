/*
 * Data class for the mapped history rows that the view model publishes as state.
 */
package app.rewards.history

import uk.co.renmerex.yourrewardsmodule.domain.model.ListItem

data class TransactionList(
    val rewardsHistoryItems: List<ListItem> = emptyList()
) : ViewState()
