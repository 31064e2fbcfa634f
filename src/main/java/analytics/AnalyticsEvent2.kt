/*
 * Read-only name and parameters only; parameter values are Any, unlike AnalyticsScreen's
 * String-only map.
 */
package analytics

/**
 * An event as the analytics trackers send it: an event name and its parameters. Also imported as
 * tracking.AnalyticsEvent2, app.analytics.AnalyticsEvent2 and analytics.AnalyticsEvent.
 */
interface AnalyticsEvent2 {
    val value: String
    val params: Map<String, Any>
}
