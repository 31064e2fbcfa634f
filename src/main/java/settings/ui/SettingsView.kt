/*
 * View contract for showing logout progress and for accepting a LogoutStateListener to notify.
 */
package settings.ui

import android.content.Context

interface SettingsView {
    fun showLogoutProgress(loading: Boolean, context: Context)

    fun setLogoutStateListener(listener: LogoutStateListener)
}
