package analytics

import android.view.View

/**
 * The UX analytics session (session recording), imported here as analytics.Analytics2 and, by
 * SplashActivity, as analytics.Analytics; app.analytics.UxCamAnalytics is its UXCam
 * implementation. The splash screen starts it once per launch.
 */
interface Analytics2 {
    fun init()

    /** Hides these views from the session recording (card numbers, codes). */
    fun occludeViews(vararg views: View)
}
