/*
 * Tells RecyclerView's DiffUtil how to compare basket line items: identity depends only on the
 * item's concrete subtype, and contents depend on equality.
 */
package basket2

import androidx.recyclerview.widget.DiffUtil
import app.basket.model.BasketLineItem
import app.basket.model.LineItemBase
import app.basket.model.PotentialPointsBasketItem
import app.basket.model.RedemptionBasketItem

object ItemDiffCallback : DiffUtil.ItemCallback<LineItemBase>() {
    override fun areContentsTheSame(oldItem: LineItemBase, newItem: LineItemBase) = oldItem == newItem

    override fun areItemsTheSame(oldItem: LineItemBase, newItem: LineItemBase): Boolean {
        // Any two items of the same subtype count as the same item, so DiffUtil sees a change, not
        // a move or insert; the when has no else branch, so a new subtype needs a branch here.
        return when (oldItem) {
            is BasketLineItem -> {
                newItem is BasketLineItem
            }
            is RedemptionBasketItem -> {
                newItem is RedemptionBasketItem
            }
            is PotentialPointsBasketItem -> {
                newItem is PotentialPointsBasketItem
            }
        }
    }

    /**
     * The whole new item is the payload, so a partial rebind gets it directly.
     */
    override fun getChangePayload(oldItem: LineItemBase, newItem: LineItemBase): Any? {
        return newItem
    }
}
