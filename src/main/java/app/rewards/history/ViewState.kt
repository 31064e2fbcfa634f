/*
 * Sealed root of every state that TransactionsViewModel writes into its StateFlow.
 */
package app.rewards.history

sealed class ViewState
