package app.di.providers

import app.tracking.TrackingScreen

/**
 * Holds the tab a deep link asked the app to open at its next start.
 */
interface DeeplinkRouteStorage {
    /**
     * Null when no deep link route is pending.
     */
    fun getTab(): TrackingScreen?

    fun setTab(tab: TrackingScreen)
}
