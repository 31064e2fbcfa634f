/*
 * Defines analytics events for full-screen modals, usable wherever AnalyticsEvent2 is expected,
 * with parameters that may hold values of any type.
 */
package modal

import analytics.AnalyticsEvent2 as AnalyticsEvent

open class ModalAction(
    override val value: String,
    override val params: Map<String, Any> = mapOf()
) : AnalyticsEvent {
    /**
     * Each nested object is a singleton with a fixed event name and empty params.
     */
    object UpdateAppFullScreenModal : ModalAction(value = "update_app_full_screen_modal")
    object DismissFullScreenModal : ModalAction(value = "dismiss_full_screen_modal")
}
