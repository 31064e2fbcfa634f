/*
 * Shows a list of recent stores as icon rows and reports the tapped row's store to a listener.
 * ListAdapter diffs each submitted list through FinderItemDiffCallback. A partial update rebinds
 * the row from its change payloads. Each bind sets the row's name and travel time, shows the extra
 * click view on the first row only, and sets a new click handler.
 */
package uk.co.renmerex.storefindermodule.storefinder.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.IconRowBinding
import app.location.RecentStoreItem
import storefinder.FinderItemDiffCallback
import uk.co.renmerex.coremodule.model.OrderStore

/**
 * Holds no list of its own; rows come from the list last passed to submitList.
 */
class PriteBexAdapter : ListAdapter<RecentStoreItem, RecyclerView.ViewHolder>(FinderItemDiffCallback) {
    /**
     * Nullable, so taps are ignored until a listener is set.
     */
    var listener: OnStoreClickListener? = null

    interface OnStoreClickListener {
        fun onStoreClick(store: OrderStore)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StoreViewHolder(IconRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as StoreViewHolder) {
            // The holder's current adapter position is passed so that bind can tell whether this
            // is the first row.
            bind(getItem(position), adapterPosition)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Each payload must be a RecentStoreItem, since it is cast and bound as the row's new
        // data; with several payloads, the last one bound wins.
        if (payloads.isNotEmpty()) {
            payloads.forEach { store ->
                with(holder as StoreViewHolder) { bind(store as RecentStoreItem, adapterPosition) }
            }
        } else {
            // With no payloads, this falls through to a full bind from getItem.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    inner class StoreViewHolder(private val binding: IconRowBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(store: RecentStoreItem, position: Int){
            // Only the first row with a non-empty store id shows the extra click view; every other
            // row hides it.
            if(store.orderStore.storeId.isNotEmpty() && position == 0) {
                bindDetails(store)
                binding.recentStoreItemClick.visibility = View.VISIBLE
            } else {
                bindDetails(store)
                binding.recentStoreItemClick.visibility = View.GONE
            }

            // The handler is set again on every bind, so a recycled holder never reports the store
            // it showed before.
            binding.root.setOnClickListener { handleClick(this@PriteBexAdapter, store, it) }
        }

        private fun handleClick(adapter: PriteBexAdapter, store: RecentStoreItem, view: View?) {
            adapter.listener?.onStoreClick(store.orderStore)
        }

        private fun bindDetails(store: RecentStoreItem){
            binding.labelText.setText(store.orderStore.storeName)
            binding.valueText.setText(store.travelTimeDesc)
        }
    }
}
