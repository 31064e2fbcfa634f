/*
 * A view state flagging a visible loading indicator and whether it is a refresh.
 */
package app.orderhistory

internal data class LoadingState(
    val isVisible: Boolean = false,
    val isRefreshing: Boolean = false,
) : ViewState()
