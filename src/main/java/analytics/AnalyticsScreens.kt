/*
 * Each object passes its fixed screen name, spaces and capitals as trackers will record them, and
 * keeps the default empty parameter map.
 */
package analytics

/**
 * The scan screens, one for each ExpressScanMode.
 */
open class AnalyticsScreens(
    override val value: String,
    override val params: Map<String, String> = emptyMap(),
) : AnalyticsScreen {
    object ExpressMachine : AnalyticsScreens("Express Machine Scan")
    object ExpressContactless : AnalyticsScreens("Express Contactless Scan")
    object Delivery : AnalyticsScreens("Delivery Scan")
    object RewardsReceivedPopup : AnalyticsScreens("Rewards Received Popup")
}
