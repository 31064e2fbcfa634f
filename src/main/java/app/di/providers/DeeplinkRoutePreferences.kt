package app.di.providers

import android.content.SharedPreferences
import app.tracking.TrackingScreen
import javax.inject.Inject

/**
 * Reads the pending deep link tab, stored under its enum name.
 */
class DeeplinkRoutePreferences @Inject constructor(private val sharedPreferences: SharedPreferences) : DeeplinkRouteStorage {

    override fun getTab(): TrackingScreen? =
        sharedPreferences.getString(DEEPLINK_ROUTE_TAB, null)
            ?.let { name -> TrackingScreen.values().firstOrNull { it.name == name } }

    private companion object {
        const val DEEPLINK_ROUTE_TAB = "DEEPLINK_ROUTE_TAB"
    }
}
