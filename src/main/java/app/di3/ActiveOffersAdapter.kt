/*
 * Shows active offers as cards in a RecyclerView. ListAdapter diffs each submitted list with
 * ActiveOffersDiffCallback, and each card is inflated from CardBinding. Binding sets the name
 * label and asks the ImageLoader to load the offer icon by its API name. Full binds and payload
 * binds both end in the same bindOffer call.
 */
package app.di3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.activeoffer.ActiveOffer
import app.binding2.CardBinding
import app.ui.navigation.ImageLoader

internal class ActiveOffersAdapter(
    private val offerIconRenderer: ImageLoader
) : androidx.recyclerview.widget.ListAdapter<ActiveOffer, androidx.recyclerview.widget.RecyclerView.ViewHolder>(
    ActiveOffersDiffCallback
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return ActiveOffersViewHolder(
            CardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        bindOffer(holder, getItem(position))
    }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A non-empty payload list signals a partial change, but the whole card is rebound anyway.
        // With no payloads the base class routes the call to the two-argument onBindViewHolder.
        if (payloads.isNotEmpty()) {
            bindOffer(holder, getItem(position))
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ActiveOffersViewHolder.
     */
    private fun bindOffer(holder: RecyclerView.ViewHolder, offer: ActiveOffer) {
        (holder as ActiveOffersViewHolder).bind(offer)
    }

    inner class ActiveOffersViewHolder(
        private val binding: CardBinding
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(activeOffersItem: ActiveOffer) {
            binding.labelText.text = activeOffersItem.name

            val imageView = binding.imageView
            offerIconRenderer.loadImage(
                imageView,
                activeOffersItem.iconApiName
            )
        }
    }
}
