/*
 * Wraps the composite tracker so that each call sends at most one fixed-name UTM event, built from
 * whichever of the three values are non-null.
 */
package app.di.providers

import analytics.CompositeAnalyticsTracker
import analytics.event.AnalyticsEventWithParams
import javax.inject.Inject

/**
 * Reports the UTM values a dynamic link came with to the app's analytics. The generated
 * UtmTrackerFactory names its tracker tracking.TrackerFactory, one of the names the tree gives
 * the composite tracker.
 */
class UtmTracker @Inject constructor(private val tracker: CompositeAnalyticsTracker) {

    data class UtmParameters(val source: String?, val campaign: String?, val medium: String?)

    /** One event with the values present; values missing from the link are left out. */
    fun trackUtmParams(utmParameters: UtmParameters) {
        /**
         * Only null is filtered out. An empty string such as source="" is still sent as utm_source
         * with an empty value.
         */
        val params = listOfNotNull(
            utmParameters.source?.let { "utm_source" to it },
            utmParameters.campaign?.let { "utm_campaign" to it },
            utmParameters.medium?.let { "utm_medium" to it },
        ).toMap()
        /**
         * When all three values are null the map is empty, and nothing is tracked.
         */
        if (params.isNotEmpty()) tracker.trackEvent(AnalyticsEventWithParams(UTM_EVENT, params))
    }

    private companion object {
        const val UTM_EVENT = "dynamic_link_utm"
    }
}
