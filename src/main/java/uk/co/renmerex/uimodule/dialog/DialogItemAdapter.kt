/*
 * Displays each DialogItem as a row with its name and an icon loaded through the injected
 * ImageLoader. There is one view type, so every row holder is a DialogItemViewHolder.
 * DialogItemDiffCallback decides which rows change when the fragment submits a list.
 */
package uk.co.renmerex.uimodule.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.sections.DialogItemBinding
import app.ui.navigation.ImageLoader
import javax.inject.Inject
import uk.co.renmerex.uimodule.dialog.DialogConfigFragment.DialogItem

/**
 * offerIconRenderer loads each item's icon; a null icon string is passed to it as an empty name.
 */
class DialogItemAdapter @Inject constructor(private val offerIconRenderer: ImageLoader) :
    ListAdapter<DialogItem, RecyclerView.ViewHolder>(DialogItemDiffCallback) {

    /**
     * Declared inner so bind can reach the adapter's offerIconRenderer.
     */
    inner class DialogItemViewHolder(private val binding: DialogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(dialogItem: DialogItem) = with(binding) {
            dialogItemName.text = dialogItem.name
            offerIconRenderer.loadImage(itemIcon, dialogItem.icon.orEmpty())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DialogItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DialogItemViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder returns only DialogItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DialogItemViewHolder).bind(getItem(position))
    }
}
