package modal

import analytics.AnalyticsEvent2

/**
 * Action names reported as analytics events; params default to an empty map.
 */
open class ModalAction(
    override val value: String,
    override val params: Map<String, Any> = mapOf()
) : AnalyticsEvent2 {
    object UpdateAppFullScreenModal : ModalAction(value = "update_app_full_screen_modal")
    object DismissFullScreenModal : ModalAction(value = "dismiss_full_screen_modal")
}
