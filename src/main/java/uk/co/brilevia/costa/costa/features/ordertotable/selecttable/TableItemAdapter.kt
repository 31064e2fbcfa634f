/*
 * Shows the table list in a RecyclerView with two row kinds: a placeholder row with fixed text,
 * and table rows with number, description and selection styling. Each item's sealed type picks the
 * view type, the view type picks which holder to inflate, and binding then dispatches on the
 * holder kind. A click on a table row hands that row's table to onTableClick.
 */
package uk.co.brilevia.costa.costa.features.ordertotable.selecttable

import javax.inject.Inject
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources.ids.LayoutIds
import app.resources6.ResourceIdsPrimary
import app.resources6.ResourceIdsSecondary
import app.ui.binding2.SectionBinding
import app.ui.binding3.TextImageBinding
import app.resources6.DrawableIds

class TableItemAdapter @Inject constructor() : ListAdapter<TableItemAdapter.OttTableItem, RecyclerView.ViewHolder>(TableItemDiffCallback) {
    /**
     * The click listener reads this at click time, so assigning it after rows are bound still
     * takes effect without rebinding.
     */
    var onTableClick: ((OttStoreUI.Table) -> Unit)? = null

    /**
     * Layout ids double as view types, so onCreateViewHolder must match on exactly these two ids.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is OttTableItem.PlaceholderItem -> LayoutIds.itemPlaceholder
            is OttTableItem.TableItem -> ResourceIdsPrimary.itemTable
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the two from getItemViewType throws.
        return when (viewType) {
            ResourceIdsPrimary.itemTable -> TableViewHolder(TextImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            LayoutIds.itemPlaceholder -> EmptyStateViewHolder(SectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            else -> throw IllegalArgumentException("Unknown bindingType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because a TableViewHolder is only created for the itemTable view type,
        // which only TableItem positions report.
        when (holder) {
            is TableViewHolder -> holder.bind(item as OttTableItem.TableItem)
            is EmptyStateViewHolder -> holder.bindEmpty()
        }
    }

    /**
     * Sealed so the when over item kinds stays exhaustive; PlaceholderItem is one object, so
     * placeholders always compare equal.
     */
    sealed class OttTableItem {
        data class TableItem(val isSelected: Boolean, val table: OttStoreUI.Table) : OttTableItem()
        object PlaceholderItem : OttTableItem()
    }

    inner class EmptyStateViewHolder(private val binding: SectionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindEmpty() {
            binding.label.text = binding.root.context.getString(ResourceIdsSecondary.placeholderText)
        }
    }

    inner class TableViewHolder(private val binding: TextImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(tableItem: OttTableItem.TableItem) {
            with(binding) {
                binding.subtitleText.text = tableItem.table.number.toString()
                binding.titleText.text = tableItem.table.description

                with(binding.iconImage) {
                    // The check icon shows only on the selected row.
                    isVisible = tableItem.isSelected
                }

                // Background is set on every bind because a recycled view would otherwise keep the
                // previous row's styling.
                binding.root.setBackgroundResource(
                    if (tableItem.isSelected) {
                        DrawableIds.backgroundSelected
                    } else {
                        DrawableIds.backgroundUnselected
                    }
                )

                // Replaced on each bind so a click reports this row's table, not one from an
                // earlier use of the view.
                root.setOnClickListener { onTableClick?.invoke(tableItem.table) }
            }
        }
    }
}
