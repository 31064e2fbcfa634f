package app.ui.tabs

import com.google.android.material.tabs.TabLayout

/**
 * Both callbacks default to doing nothing, so implementers override only what they need.
 */
interface OnTabSelectedListener : TabLayout.d_2 {
    override fun a(tab: TabLayout.Tab) = Unit
    override fun b(tab: TabLayout.Tab) = Unit
}
