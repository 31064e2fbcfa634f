/*
 * Tells DiffUtil how to compare RewardItem entries: two items of the same runtime class count as
 * the same item, and equals decides whether their contents changed.
 */
package onboarding

import androidx.recyclerview.widget.DiffUtil
import rewards.RewardItem

object ListItemDiffCallback : DiffUtil.ItemCallback<RewardItem>() {
  override fun areItemsTheSame(oldItem: RewardItem, newItem: RewardItem): Boolean = oldItem::class.java == newItem::class.java

  override fun areContentsTheSame(oldItem: RewardItem, newItem: RewardItem): Boolean = oldItem == newItem //implies [oldItem::class.java == newItem::class.java]

  /**
   * The whole new item is handed over as the change payload.
   */
  override fun getChangePayload(oldItem: RewardItem, newItem: RewardItem): Any? {
    return newItem
  }
}
