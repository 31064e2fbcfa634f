/*
 * Tells DiffUtil how an old and a new list of selectable cards relate by position, so the adapter
 * can dispatch only the changed rows.
 */
package checkout

import androidx.recyclerview.widget.DiffUtil
import uk.co.brilevia.costa.costa.features.basket.SelectableCardItem

class SelectCardDiffCallback(private val oldSelectableCardItems: List<SelectableCardItem>,
                             private val newSelectableCardItems: List<SelectableCardItem>) : DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Contents count as the same when both cards have an equal uniqueTokenIdentifier, whatever
        // their other fields, such as selection.
        return oldSelectableCardItems[oldItemPosition].card.uniqueTokenIdentifier ==
                newSelectableCardItems[newItemPosition].card.uniqueTokenIdentifier
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldSelectableCardItems[oldItemPosition] == newSelectableCardItems[newItemPosition])
    }

    override fun getNewListSize(): Int {
        return newSelectableCardItems.size
    }

    override fun getOldListSize(): Int {
        return oldSelectableCardItems.size
    }
}
