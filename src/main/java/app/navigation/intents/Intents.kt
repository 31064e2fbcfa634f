/*
 * Builds Android intents that open this app's system settings page, launch another installed app
 * or its Play Store page, or show a coordinate in a maps app.
 */
package app.navigation.intents

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes

fun appDetailsSettingsIntent(context: Context): Intent {
    return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.fromParts("package", context.packageName, null)
    }
}

fun Context.launchIntent(
    applicationId: String
): Intent? {
    // Returns null when the package has no launchable activity, for example when it isn't
    // installed.
    return packageManager.getLaunchIntentForPackage(applicationId)
}

fun Context.launchOrPlayStoreIntent(
    applicationId: String,
    @StringRes playStoreAppUrl: Int
): Intent {
    // Falls back to the app's Play Store page when it can't be launched.
    return launchIntent(applicationId) ?: playStoreIntent(this, applicationId, playStoreAppUrl)
}

fun mapsIntent(
    latitude: String,
    longitude: String,
    postcode: String = "",
    storeAddress: String = ""
): Intent {
    // Example: a blank postcode gives just "1 High St", while postcode "AB1" gives "1 High St,
    // AB1".
    val address = when {
        postcode.isNotBlank().not() -> storeAddress
        else -> "$storeAddress, $postcode"
    }

    return Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$address"))
}

fun playStoreIntent(
    context: Context,
    applicationId: String,
    @StringRes playStoreAppUrl: Int
): Intent {
    // The resource is a format string whose single argument is filled with applicationId to form
    // the store URL.
    val gotoPlayStoreUrl = context.resources.getString(playStoreAppUrl, applicationId)

    return Intent(Intent.ACTION_VIEW, Uri.parse(gotoPlayStoreUrl))
}
