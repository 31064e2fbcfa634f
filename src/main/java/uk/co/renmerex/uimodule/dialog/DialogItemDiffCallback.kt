/*
 * Tells ListAdapter how to compare old and new DialogItem lists.
 */
package uk.co.renmerex.uimodule.dialog

import androidx.recyclerview.widget.DiffUtil
import uk.co.renmerex.uimodule.dialog.DialogConfigFragment.DialogItem

object DialogItemDiffCallback : DiffUtil.ItemCallback<DialogItem>() {

    /**
     * Compares only classes, so any two items match; ("A", null) against ("B", null) is then
     * rebound as a change.
     */
    override fun areItemsTheSame(
        oldItem: DialogItem,
        newItem: DialogItem
    ) = oldItem.javaClass == newItem.javaClass

    /**
     * Compares name and icon, the data class fields.
     */
    override fun areContentsTheSame(
        oldItem: DialogItem,
        newItem: DialogItem
    ) = oldItem == newItem


    override fun getChangePayload(
        oldItem: DialogItem,
        newItem: DialogItem
    ) = newItem
}
