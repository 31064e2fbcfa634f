/*
 * Sealed set of store locator analytics events; each subclass fixes its value string and keeps
 * params empty unless it passes its own.
 */
package storelocator

import analytics.AnalyticsEvent2

/** The store locator's actions, as analytics events: opening the store's location in a maps app. */
sealed class StoreLocatorAction(
    override val value: String,
    override val params: Map<String, Any> = emptyMap()
) : AnalyticsEvent2 {
    object OpenMap : StoreLocatorAction("open_map")
}
