/*
 * Tells DiffUtil how to compare RecentStoreItem entries: items of one runtime class count as the
 * same item, equals detects content changes, and the new item becomes the change payload.
 */
package storefinder

import androidx.recyclerview.widget.DiffUtil
import app.location.RecentStoreItem

object FinderItemDiffCallback : DiffUtil.ItemCallback<RecentStoreItem>() {
  override fun areItemsTheSame(oldItem: RecentStoreItem, newItem: RecentStoreItem): Boolean = oldItem::class.java == newItem::class.java

  override fun areContentsTheSame(oldItem: RecentStoreItem, newItem: RecentStoreItem): Boolean = oldItem == newItem // implies [oldItem::class.java == newItem::class.java]

  override fun getChangePayload(oldItem: RecentStoreItem, newItem: RecentStoreItem): Any? {
    return newItem
  }
}
