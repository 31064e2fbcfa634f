/*
 * Declares four calls only; occludeViews takes any number of views, and events and screens use the
 * same AnalyticsEvent2 and AnalyticsScreen types the trackers take.
 */
package analytics

import android.view.View

/**
 * The UX analytics session (session recording), imported here as analytics.Analytics2 and, by
 * SplashActivity, as analytics.Analytics; app.analytics.UxCamAnalytics is its UXCam
 * implementation. The splash screen starts it once per launch.
 */
interface Analytics2 {
    fun init()
    fun occludeViews(vararg views: View)
    fun logEvent(event: AnalyticsEvent2)
    fun tagScreen(screen: AnalyticsScreen)
}
