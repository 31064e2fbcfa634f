/*
 * Tab selection listener where unselect and reselect do nothing, leaving implementers only
 * onTabSelected.
 */
package app.ui.tabs

import com.google.android.material.tabs.TabLayout

interface OnTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
