/*
 * Tells ListAdapter how to diff MenuItem lists: entries match by subclass alone, content is
 * compared with MenuItem equality, and every change carries the new item as its payload.
 */
package app.customisation.categories

import androidx.recyclerview.widget.DiffUtil
import app.customisation.categories.MenuItemAdapter.MenuItem

object MenuItemDiffCallback : DiffUtil.ItemCallback<MenuItem>() {

    override fun areItemsTheSame(oldItem: MenuItem, newItem: MenuItem): Boolean =
        oldItem::class.java == newItem::class.java

    override fun areContentsTheSame(oldItem: MenuItem, newItem: MenuItem): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: MenuItem, newItem: MenuItem): Any =
        newItem
}
