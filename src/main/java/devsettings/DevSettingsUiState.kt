/*
 * Holds three boolean screen flags, each false until copied with a new value.
 */
package devsettings

data class DevSettingsUiState(
  val crashAppState: Boolean = false,
  val showSnackBarState: Boolean = false,
  val showExpressCodeState: Boolean = false
)
