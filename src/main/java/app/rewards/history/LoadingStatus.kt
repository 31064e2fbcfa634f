/*
 * View state with two loading flags, both false by default.
 */
package app.rewards.history

data class LoadingStatus(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false
) : ViewState()
