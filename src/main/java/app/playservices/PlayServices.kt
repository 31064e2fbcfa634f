/*
 * Context helpers: Play Services counts as available only on a SUCCESS result, and toActivity
 * calls ContextHelper.asContext again on every access.
 */
package app.playservices

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import uk.co.renmerex.uimodule.dialog.ContextHelper

fun Context.isPlayServicesAvailable(): Boolean = GoogleApiAvailability.getInstance()
    .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS

val Context.toActivity get() = ContextHelper.asContext(this)
