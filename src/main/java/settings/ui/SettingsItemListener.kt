/*
 * Receives taps on settings rows; in the adapter, only the logout row passes a progress listener.
 */
package settings.ui

interface SettingsItemListener {

    fun onItemClicked(item: SettingsItem, logoutStateListener: LogoutStateListener? = null)
}
