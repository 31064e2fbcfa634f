/*
 * Binds fulfilment items to rows and reports row taps to a SelectionListener, which
 * BasketFulfilmentSelectionFragment sets. ListAdapter diffs with FulfilmentDiffCallback, whose
 * payload is the new item, so changed rows are rebound from the payload rather than from getItem.
 */
package basket.fulfilment.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.basket.BasketState
import app.ui.binding3.FulfilmentMethodItemBinding as ListItemBinding

class FulfilmentMethodAdapter : ListAdapter<FulfilmentMethodItem, RecyclerView.ViewHolder>(FulfilmentDiffCallback) {

    interface SelectionListener {
        fun onFulfilmentMethodSelected(fulfilmentMethod: BasketState.FulfilmentMethod)
    }

    /**
     * Null until the fragment sets it; taps before then are dropped by the safe call.
     */
    var listener: SelectionListener? = null

    /**
     * The cast holds because onCreateViewHolder only creates FulfilmentViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FulfilmentViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return FulfilmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Each payload is a whole new item from getChangePayload, so binding them in turn
            // leaves the last one shown.
            payloads.forEach {
                (holder as FulfilmentViewHolder).bind(it as FulfilmentMethodItem)
            }
        } else {
            // With no payloads the base class falls back to the two-argument onBindViewHolder, a
            // full bind from getItem.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Inner so the click handler can read the adapter's current listener.
     */
    inner class FulfilmentViewHolder(
        private val binding: ListItemBinding
    ) : RecyclerView.ViewHolder(binding.rootView) {

        fun bind(fulfilmentMethodItem: FulfilmentMethodItem) {
            binding.badgeText.text = fulfilmentMethodItem.name
            // A null descRes hides the description; setText is skipped, so the old text stays
            // behind the hidden view.
            binding.fulfilmentDesc.isVisible = fulfilmentMethodItem.descRes != null
            fulfilmentMethodItem.descRes?.let { binding.fulfilmentDesc.setText(it) }
            binding.tick.isVisible = fulfilmentMethodItem.showTick
            binding.chevron.isVisible = fulfilmentMethodItem.showChevron
            binding.rootView.isSelected = fulfilmentMethodItem.fulfilmentMethod.isSelected
            binding.changeTimeLabel.isVisible = fulfilmentMethodItem.showChangeTimeLabel
            // Replaced on each bind, so a tap reports the item most recently bound to this row.
            binding.rootView.setOnClickListener {
                listener?.onFulfilmentMethodSelected(fulfilmentMethodItem.fulfilmentMethod)
            }
        }
    }
}
