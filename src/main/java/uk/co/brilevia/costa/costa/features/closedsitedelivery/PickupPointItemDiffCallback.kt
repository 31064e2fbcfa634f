/*
 * Tells the adapter's list differ how to compare pickup items. A heading and a row always count as
 * different items. Contents match only under data class equality, so a change in selection or
 * sub-location marks the row as changed.
 */
package uk.co.brilevia.costa.costa.features.closedsitedelivery

import androidx.recyclerview.widget.DiffUtil
import uk.co.brilevia.costa.costa.features.closedsitedelivery.CsdPickupPointAdapter.PickupPointItem

object PickupPointItemDiffCallback : DiffUtil.ItemCallback<PickupPointItem>() {
    /**
     * For example, the same sub-location flipping isSelected from false to true counts as the same
     * item with changed contents, so it animates as an update.
     */
    override fun areContentsTheSame(oldItem: PickupPointItem, newItem: PickupPointItem): Boolean = oldItem == newItem

    // Items of the same kind are treated as the same item
    override fun areItemsTheSame(oldItem: PickupPointItem, newItem: PickupPointItem): Boolean = oldItem.javaClass == newItem.javaClass

    /**
     * The adapter overrides only the two-argument onBindViewHolder, so this payload is not used
     * for a partial bind and the row binds in full.
     */
    override fun getChangePayload(oldItem: PickupPointItem, newItem: PickupPointItem): Any? = newItem
}
