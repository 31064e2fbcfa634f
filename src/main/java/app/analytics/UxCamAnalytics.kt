/*
 * Sends analytics to UXCam. Events, screen names and views to hide from recordings are passed
 * straight to the UXCam SDK. init starts recording with the client id from ApiConfig. Once UXCam
 * verifies the session, links to the current session and user recordings are written as
 * Crashlytics custom keys, so crash reports point to the matching recordings.
 */
package app.analytics

import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.uxcam.OnVerificationListener
import com.uxcam.UXCam
import com.uxcam.datamodel.UXConfig
import config.ApiConfig
import logging.Logger
import analytics.Analytics2
import analytics.AnalyticsEvent2
import analytics.AnalyticsScreen
import javax.inject.Inject

class UxCamAnalytics @Inject constructor(
    private val apiConfig: ApiConfig,
    private val firebaseCrashlytics: FirebaseCrashlytics
) : Analytics2 {

    override fun logEvent(event: AnalyticsEvent2) {
        // UXCam receives only string values, so each param value goes through toString first; for
        // example, a value of 3 is sent as "3".
        UXCam.logEvent(
            event.value,
            event.params.map { it.key to it.value.toString() }.toMap()
        )
    }

    override fun tagScreen(screen: AnalyticsScreen) {
        UXCam.tagScreenName(screen.value)
    }

    override fun occludeViews(vararg views: View) {
        views.forEach { UXCam.occludeSensitiveView(it) }
    }

    override fun init() {
        val uxConfig = UXConfig.Builder(apiConfig.clientId).apply {
            enableAutomaticScreenNameTagging(true)
            enableMultiSessionRecord(true)
        }.build()
        // Every text field is occluded in recordings, on top of the individual views passed to
        // occludeViews.
        UXCam.occludeAllTextFields(true)
        UXCam.startWithConfiguration(uxConfig)

        // Once verified, attach the recording links to crash reports
        UXCam.addVerificationListener(object : OnVerificationListener {
            override fun onVerificationSuccess() {
                // Each link is set only when UXCam returns a non-null URL; if no URL comes back,
                // that Crashlytics key stays unset.
                UXCam.urlForCurrentSession()?.let {
                    firebaseCrashlytics.setCustomKey(
                        "UXCam: Session Recording link",
                        it
                    )
                }
                UXCam.urlForCurrentUser()?.let {
                    firebaseCrashlytics.setCustomKey(
                        "UXCam: User Recordings link",
                        it
                    )
                }
            }

            // A failed verification only logs the reason and sets no Crashlytics keys.
            override fun onVerificationFailed(s: String) {
                Logger.d("UxCam verification failed - $s")
            }
        })
    }
}
