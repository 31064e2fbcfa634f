/*
 * Compares StoreListItem entries for DiffUtil, by runtime class for identity and by equals for
 * content, and passes the whole new item as the change payload. Being a class rather than an
 * object, it is instantiated wherever it is used.
 */
package storefinder

import androidx.recyclerview.widget.DiffUtil
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreListItem

class FinderPresentationDiffCallback : DiffUtil.ItemCallback<StoreListItem>() {
  override fun areItemsTheSame(oldItem: StoreListItem, newItem: StoreListItem): Boolean = oldItem::class.java == newItem::class.java

  override fun areContentsTheSame(oldItem: StoreListItem, newItem: StoreListItem): Boolean = oldItem == newItem //implies [oldItem::class.java == newItem::class.java]

  override fun getChangePayload(oldItem: StoreListItem, newItem: StoreListItem): Any? {
    return newItem
  }
}
