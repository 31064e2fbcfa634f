/*
 * Lets DiffUtil treat two payment-card entries as one item only when token and type both match. It
 * then compares matched pairs with equals to decide whether a row needs rebinding.
 */
package carddiff

import androidx.recyclerview.widget.DiffUtil
import app.card.Card2

/** A payment card list's diff: the same card is the same token (and type: the Google Pay entry has none). */
object CardDiffCallback : DiffUtil.ItemCallback<Card2>() {
    override fun areItemsTheSame(oldItem: Card2, newItem: Card2): Boolean =
        oldItem.uniqueTokenIdentifier == newItem.uniqueTokenIdentifier && oldItem.cardType == newItem.cardType

    override fun areContentsTheSame(oldItem: Card2, newItem: Card2): Boolean = oldItem == newItem
}
