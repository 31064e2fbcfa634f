/*
 * Compares dashboard items for DiffUtil list updates.
 */
package app.onboarding2

import androidx.recyclerview.widget.DiffUtil
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem

object DashboardItemDiffCallback : DiffUtil.ItemCallback<DashboardItem>() {

  /**
   * Identity is the runtime class alone, so two items of the same class count as the same row and
   * only their contents are compared.
   */
  override fun areItemsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean = oldItem.javaClass == newItem.javaClass

  override fun areContentsTheSame(
    oldItem: DashboardItem,
    newItem: DashboardItem
  ): Boolean = oldItem == newItem

  override fun getChangePayload(
    oldItem: DashboardItem,
    newItem: DashboardItem
  ): Any? = newItem
}
