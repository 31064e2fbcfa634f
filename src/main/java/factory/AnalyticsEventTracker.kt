/*
 * Sends every event and screen to two trackers. The Adobe tracker gets a copy with the loyalty
 * card number added as a parameter when profiling is enabled and a card number is stored. The UX
 * tracker always receives the unchanged original, after the Adobe call.
 */
package factory

import app.di.prefs.ProfilingPreferences
import app.di.prefs.UserSessionStore
import analytics.AdobeAnalyticsTracker
import analytics.AnalyticsEvent2
import analytics.AnalyticsScreen
import analytics.Analytics2
import analytics.CompositeAnalyticsTracker
import analytics2.AnalyticsEvent
import analytics.event.AnalyticsEventWithStringParams as ScreenState
import javax.inject.Inject

class AnalyticsEventTracker @Inject constructor(
    private val adobeAnalytics: AdobeAnalyticsTracker,
    private val uxAnalytics: Analytics2,
    private val localStorage: UserSessionStore,
    private val sharedPrefsProfilingPermissionStorage: ProfilingPreferences
) : CompositeAnalyticsTracker {

    /**
     * A getter rather than a stored value, so both stores are read again on each event and a later
     * change of consent or card applies at once.
     */
    private val isLoyaltyTrackingAllowed: Boolean
        get() = sharedPrefsProfilingPermissionStorage.isProfilingEnabled() && !localStorage.cardNumber.isBlank()

    override fun trackEvent(event: AnalyticsEvent2) = when {
        isLoyaltyTrackingAllowed -> {
            // The map on the right wins on a clash. For example, params {"a": "1"} with card "123"
            // become {"a": "1", "loyaltycardid": "123"}, and an existing "loyaltycardid" is
            // overwritten.
            val eventWithLoyaltyParam = AnalyticsEvent(
                value = event.value,
                params = event.params + mapOf("loyaltycardid" to localStorage.cardNumber)
            )
            adobeAnalytics.trackEvent(eventWithLoyaltyParam)
        }
        else -> {
            adobeAnalytics.trackEvent(event)
        }
    }.also {
        // Runs after either branch with the original event, so the card number never reaches this
        // tracker.
        uxAnalytics.logEvent(event)
    }

    override fun trackScreen(screen: AnalyticsScreen) = when {
        isLoyaltyTrackingAllowed -> {
            // Same enrichment as for events, built as the aliased string-params event type.
            val screenWithLoyaltyParam = ScreenState(
                value = screen.value,
                params = screen.params + mapOf("loyaltycardid" to localStorage.cardNumber)
            )
            adobeAnalytics.trackScreen(screenWithLoyaltyParam)
        }
        else -> {
            adobeAnalytics.trackScreen(screen)
        }
    }.also {
        uxAnalytics.tagScreen(screen)
    }
}
