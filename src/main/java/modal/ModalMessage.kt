/*
 * Defines analytics screens for the forced-update, decommissioned and optional-update full-screen
 * modal variants; each nested object is a singleton whose params default to an empty map and may
 * hold only string values.
 */
package modal

import analytics.AnalyticsScreen

open class ModalMessage(
    override val value: String,
    override val params: Map<String, String> = mapOf()
) : AnalyticsScreen {
    object ForcedUpdateMessage : ModalMessage(value = "Full Screen Modal Forced Update")
    object DecommissionedMessage : ModalMessage(value = "Full Screen Modal Decommissioned")
    object OptionalUpdateMessage : ModalMessage(value = "Full Screen Modal Optional Update")
}
