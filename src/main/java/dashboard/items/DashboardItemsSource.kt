/*
 * Suspending contract that turns a dashboard state into a list of dashboard items, or null.
 */
package dashboard.items

import dashboard.DashboardState
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem

interface DashboardItemsSource {
    suspend fun loadItems(dashboardState: DashboardState): List<DashboardItem>?
}
