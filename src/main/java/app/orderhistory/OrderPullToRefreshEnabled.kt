/*
 * A view state that turns the order list's pull-to-refresh on or off.
 */
package app.orderhistory

data class OrderPullToRefreshEnabled(val isPullToRefreshEnabled: Boolean = false) : ViewState()
