/*
 * Implementers supply only trackEvent and trackScreen; the default track overloads and trackView
 * forward to them, so those two cover every name callers use. Kotlin picks the track overload from
 * the argument's static type.
 */
package analytics

/**
 * The one tracker the screens talk to; its implementation (factory.AnalyticsEventTracker, bound
 * by AppModule as CompositeAnalyticsTrackerImpl) forwards each event and screen to the trackers it
 * holds. Also imported as tracking., app.analytics., app.tracking., m30., tracker. and
 * analytics.core.CompositeAnalyticsTracker.
 */
interface CompositeAnalyticsTracker {
    fun trackEvent(event: AnalyticsEvent2)

    fun trackScreen(screen: AnalyticsScreen)

    fun track(event: AnalyticsEvent2) = trackEvent(event)

    fun track(screen: AnalyticsScreen) = trackScreen(screen)

    /** A pop-up or screen shown (the offers tab's name for trackScreen). */
    fun trackView(screen: AnalyticsScreen) = trackScreen(screen)
}
