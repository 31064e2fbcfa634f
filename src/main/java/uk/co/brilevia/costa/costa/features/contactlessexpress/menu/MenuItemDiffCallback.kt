/*
 * Lets RecyclerView's DiffUtil compare menu rows. Rows of the same subtype count as the same item,
 * and they are redrawn when they are not equal.
 */
package uk.co.brilevia.costa.costa.features.contactlessexpress.menu

import androidx.recyclerview.widget.DiffUtil
import uk.co.brilevia.costa.costa.features.contactlessexpress.menu.ContactlessMenuAdapter.MenuItem2

object MenuItemDiffCallback : DiffUtil.ItemCallback<MenuItem2>() {
    override fun areContentsTheSame(oldItem: MenuItem2, newItem: MenuItem2): Boolean =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: MenuItem2, newItem: MenuItem2): Boolean =
        oldItem::class == newItem::class

    /**
     * The new item itself is handed to the adapter as the change payload.
     */
    override fun getChangePayload(oldItem: MenuItem2, newItem: MenuItem2): Any = newItem
}
