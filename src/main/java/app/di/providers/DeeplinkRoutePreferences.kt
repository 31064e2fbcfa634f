/*
 * Stores one pending tab in SharedPreferences, keyed by its enum name, and hands it out at most
 * once because reading it removes it.
 */
package app.di.providers

import android.content.SharedPreferences
import androidx.core.content.edit
import app.tracking.TrackingScreen
import javax.inject.Inject

/**
 * Keeps the pending deep link tab, stored under its enum name; getTab hands it to the start that reads it and drops it.
 */
class DeeplinkRoutePreferences @Inject constructor(private val sharedPreferences: SharedPreferences) : DeeplinkRouteStorage {

    /**
     * The stored name is removed before it is matched, so a name that matches no TrackingScreen
     * constant is still dropped, and the call returns null.
     */
    override fun getTab(): TrackingScreen? =
        sharedPreferences.getString(DEEPLINK_ROUTE_TAB, null)
            ?.also { sharedPreferences.edit { remove(DEEPLINK_ROUTE_TAB) } }
            ?.let { name -> TrackingScreen.values().firstOrNull { it.name == name } }

    override fun setTab(tab: TrackingScreen) = sharedPreferences.edit { putString(DEEPLINK_ROUTE_TAB, tab.name) }

    private companion object {
        const val DEEPLINK_ROUTE_TAB = "DEEPLINK_ROUTE_TAB"
    }
}
