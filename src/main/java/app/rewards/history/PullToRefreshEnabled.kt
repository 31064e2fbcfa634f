/*
 * View state with one pull-to-refresh flag, false by default.
 */
package app.rewards.history

data class PullToRefreshEnabled(val isPullToRefreshEnabled: Boolean = false) : ViewState()
