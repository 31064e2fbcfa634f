/*
 * State telling the screen whether the transaction list is shown; it defaults to hidden.
 */
package app.rewards.history

data class TransactionListVisible(
    val isTransactionListVisible : Boolean = false
) : ViewState()
