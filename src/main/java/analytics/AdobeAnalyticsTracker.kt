package analytics

import analytics.core.AnalyticsEvent2
import analytics.core.AnalyticsScreen
import com.adobe.marketing.mobile.MobileCore

internal class AdobeAnalyticsTracker {

    fun trackEvent(event: AnalyticsEvent2) {
        MobileCore.l(
            event.value,
            event.params.map { it.key to it.value.toString() }.toMap(),
        )
    }

    fun trackScreen(screen: AnalyticsScreen) {
        MobileCore.m(
            screen.value,
            screen.params.ifEmpty { null },
        )
    }

    /**
     * Implemented by activities that supply extra context data on resume.
     */
    fun interface ContextDataProvider {
        fun getContextData(): Map<String, String>?
    }
}
