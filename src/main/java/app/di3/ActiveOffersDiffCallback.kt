package app.di3

import app.activeoffer.ActiveOffer

object ActiveOffersDiffCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<ActiveOffer>() {

    override fun areItemsTheSame(oldItem: ActiveOffer, newItem: ActiveOffer): Boolean {
        // Any two offers of the same runtime class count as the same item, so identity never looks
        // at id. The contents check then decides whether a rebind is needed.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: ActiveOffer, newItem: ActiveOffer): Boolean {
        return oldItem == newItem
    }

    /**
     * The whole new item is returned as the payload, so any non-null payload triggers a partial
     * bind in the adapter.
     */
    override fun getChangePayload(oldItem: ActiveOffer, newItem: ActiveOffer): Any? {
        /**
         * Partial bind implementation
         * Here we only update the card offer image and the text fields.
         */
        return newItem
    }
}
