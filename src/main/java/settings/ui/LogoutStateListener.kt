/*
 * Callback telling a view whether a logout is in progress.
 */
package settings.ui

import android.content.Context

interface LogoutStateListener {
    fun onLogoutProgressChanged(loading: Boolean, context: Context)
}
