package analytics

/** Navigation events sent to the analytics trackers. */
sealed class TrackerEvent(
    override val value: String,
    override val params: Map<String, Any> = emptyMap()
) : AnalyticsEvent2 {

    /** A page was opened; [page] is its name. */
    class OpenPage(page: String) : TrackerEvent("open_page", mapOf("page" to page))
}
