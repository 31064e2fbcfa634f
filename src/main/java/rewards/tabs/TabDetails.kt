/*
 * Tab bar state: maps each Tab to an Int value, with REWARDS selected by default.
 */
package rewards.tabs

data class TabDetails(
    val tabs: Map<Tab, Int> = emptyMap(),
    val selectedTab: Tab = Tab.REWARDS
)
