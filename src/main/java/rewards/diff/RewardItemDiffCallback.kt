/*
 * Diff rules for ListItem lists: two items of the same class count as one row, and unequal
 * contents count as a change.
 */
package rewards.diff

import androidx.recyclerview.widget.DiffUtil
import uk.co.renmerex.yourrewardsmodule.domain.model.ListItem

object RewardItemDiffCallback: DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem::class == newItem::class
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem

    /**
     * The payload is the whole new item.
     */
    override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any = newItem
}
