/*
 * Forwards analytics to the Adobe MobileCore SDK. Events go through trackAction, with every
 * parameter value converted to a String, and screens go through trackState.
 */
package analytics

import com.adobe.marketing.mobile.MobileCore
import javax.inject.Inject

class AdobeAnalyticsTracker @Inject constructor() {

    fun trackEvent(event: AnalyticsEvent2) {
        MobileCore.trackAction(
            event.value,
            event.params.map { it.key to it.value.toString() }.toMap(),
        )
    }

    fun trackScreen(screen: AnalyticsScreen) {
        // A screen with an empty parameter map sends null instead of an empty map.
        MobileCore.trackState(
            screen.value,
            screen.params.ifEmpty { null },
        )
    }

    fun interface ContextDataProvider {
        fun getContextData(): Map<String, String>?
    }
}
