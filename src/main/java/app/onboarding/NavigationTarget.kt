/*
 * Seven destinations. PageConstraints uses FINISH as its default notification-option target.
 */
package app.onboarding

/**
 * Where an onboarding page's button (or skipping all pages) leads.
 */
enum class NavigationTarget {
    FINISH,
    HOME_ACTIVITY,
    ORDERS,
    SELECT_STORE,
    SELECT_SUB_LOCATION,
    SELECT_TABLE,
    CONTACT_PREFERENCES
}
