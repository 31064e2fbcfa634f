/*
 * Fixed set of tracking screen constants whose ordinals follow declaration order, so reordering
 * them changes their ordinals.
 */
package app.tracking

enum class TrackingScreen {
    LOGIN,
    CHANGE_EMAIL,
    HOME_TAB,
    STORE_FINDER_TAB,
    REWARDS_SCREEN,
    REWARDS_HISTORY,
    INVITE_YOUR_FRIEND,
    SETTINGS_TAB,
    ORDER_TAB,
    ORDER_HISTORY,
    OTT,
    SCAN_MACHINE,
    SCAN_DELIVERY,
    STORE_QR_SCAN,
}
