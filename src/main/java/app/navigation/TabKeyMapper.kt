/*
 * Turns a deeplink tab key into a TrackingTab by exact, case-sensitive string matching. Unknown
 * keys become HOME_TAB, so the mapper never fails.
 */
package app.navigation

import app.mapping.Mapper
import app.tracking.TrackingScreen as TrackingTab
import javax.inject.Inject

@Suppress("MagicNumber", "CyclomaticComplexMethod")
class TabKeyMapper @Inject constructor() : Mapper<String, TrackingTab> {

    override fun map(inputModel: String) = parseTab(inputModel)

    /**
     * Note "offers_tab" yields REWARDS_SCREEN, and no key here yields REWARDS_HISTORY.
     */
    fun parseTab(tab: String): TrackingTab = @Suppress("MagicNumber") when (tab) {
        "order_tab" -> TrackingTab.ORDER_TAB
        "scan_machine" -> TrackingTab.SCAN_MACHINE
        "scan_delivery" -> TrackingTab.SCAN_DELIVERY
        "ordertotable" -> TrackingTab.OTT
        "tell_a_friend" -> TrackingTab.INVITE_YOUR_FRIEND
        "login" -> TrackingTab.LOGIN
        "settings_tab" -> TrackingTab.SETTINGS_TAB
        "home_tab" -> TrackingTab.HOME_TAB
        "order_history" -> TrackingTab.ORDER_HISTORY
        "store_qr_scan" -> TrackingTab.STORE_QR_SCAN
        "store_finder_tab" -> TrackingTab.STORE_FINDER_TAB
        "offers_tab" -> TrackingTab.REWARDS_SCREEN
        else -> TrackingTab.HOME_TAB
    }
}
