/*
 * Shows a list of ListItem values in a RecyclerView, each as a title-only row, and leaves list
 * diffing to ItemDiffCallback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding3.TitleOnlyBinding

class ItemAdapter : ListAdapter<ListItem, ItemViewHolder>(ItemDiffCallback) {
    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(
            TitleOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
