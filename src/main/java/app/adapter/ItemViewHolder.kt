/*
 * Holds one title row and sets its text from a ListItem each time the adapter binds it.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.TitleOnlyBinding

class ItemViewHolder(
    private val itemBinding: TitleOnlyBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(item: ListItem) {
        itemBinding.titleText.setText(item.text)
    }

}
