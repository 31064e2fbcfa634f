/*
 * Tells ListAdapter how to diff row lists: rows of the same kind count as the same item, and data
 * class equality decides whether a row is rebound.
 */
package uk.co.brilevia.costa.costa.features.ordertotable.selecttable

import androidx.recyclerview.widget.DiffUtil

object TableItemDiffCallback : DiffUtil.ItemCallback<TableItemAdapter.OttTableItem>() {
    /**
     * Any two TableItems match whatever their table number, so a change in selection or
     * description rebinds the row in place.
     */
    override fun areItemsTheSame(
        oldItem: TableItemAdapter.OttTableItem,
        newItem: TableItemAdapter.OttTableItem
    ): Boolean = oldItem::class.java == newItem::class.java

    override fun areContentsTheSame(
        oldItem: TableItemAdapter.OttTableItem,
        newItem: TableItemAdapter.OttTableItem
    ): Boolean = oldItem == newItem
}
