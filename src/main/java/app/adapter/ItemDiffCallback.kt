/*
 * Tells DiffUtil how to compare ListItem values when the adapter gets a new list.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil

object ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    /**
     * Any two items of the same class count as the same row, so a changed value updates that row
     * in place.
     */
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
        oldItem::class.java == newItem::class.java

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any = newItem
}
