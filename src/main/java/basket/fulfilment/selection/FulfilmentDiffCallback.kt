/*
 * Tells ListAdapter how to diff fulfilment items and hands each changed item over as its payload.
 */
package basket.fulfilment.selection

import androidx.recyclerview.widget.DiffUtil

object FulfilmentDiffCallback : DiffUtil.ItemCallback<FulfilmentMethodItem>() {
    override fun areItemsTheSame(oldItem: FulfilmentMethodItem, newItem: FulfilmentMethodItem): Boolean {
        // FulfilmentMethodItem is a data class, so this is always true and a changed row counts as
        // an update.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: FulfilmentMethodItem, newItem: FulfilmentMethodItem): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: FulfilmentMethodItem, newItem: FulfilmentMethodItem): Any {
        return newItem
    }
}
