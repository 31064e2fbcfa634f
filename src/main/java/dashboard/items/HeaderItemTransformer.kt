/*
 * Copies the items and turns a leading SegmentItem into an InverseSegmentItem with the same text.
 */
package dashboard.items

import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem

class HeaderItemTransformer {
    fun replaceLeadingHeader(dashboardItems: List<DashboardItem>): List<DashboardItem> {
        return dashboardItems.toMutableList().apply {
            // This is null for an empty list, which is then returned empty.
            val item = firstOrNull()
            if (item is DashboardItem.SegmentItem) {
                set(0, DashboardItem.InverseSegmentItem(item.segmentText))
            }
        }
    }
}
