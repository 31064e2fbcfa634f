/*
 * A single shared view state that carries no data at all.
 */
package app.orderhistory

internal object Idle : ViewState()
