/*
 * Top-level helper that starts the asynchronous install and reacts only to failure; a successful
 * install is ignored.
 */
package resources

import android.app.Activity
import android.content.Context
import android.content.Intent
import appupdate.UpdateErrorHandlers
import com.google.android.gms.security.ProviderInstaller

/**
 * Installs (or updates) Google Play services' security provider in the background; a failure is
 * handed to the given handlers with the activity it happened on.
 */
fun install(context: Context, activity: Activity, handlers: UpdateErrorHandlers) {
    ProviderInstaller.installIfNeededAsync(context, object : ProviderInstaller.ProviderInstallListener {
        override fun onProviderInstalled() = Unit

        override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
            // The error code and the recovery intent, which may be null, are passed on unchanged
            // so that the handlers decide how to respond.
            handlers.onInstallFailed(activity, errorCode, recoveryIntent)
        }
    })
}
