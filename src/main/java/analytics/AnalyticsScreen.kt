/*
 * Goes through trackScreen or trackView; trackEvent takes AnalyticsEvent2 instead.
 */
package analytics

/**
 * A screen view as the analytics trackers send it: a screen name and String-only parameters.
 */
interface AnalyticsScreen {
    val value: String
    val params: Map<String, String>
}
