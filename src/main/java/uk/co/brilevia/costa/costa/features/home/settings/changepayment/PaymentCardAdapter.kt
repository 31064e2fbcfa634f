/*
 * Shows payment cards in a RecyclerView list, with updates diffed by CardDiffCallback, and passes
 * delete and set-default taps to one optional CardActionListener. Each CardViewHolder gets the
 * listener when it is created, so setCardActionListener must be called before holders are made; a
 * later call does not reach holders that already exist. bind works out the title text and which
 * buttons and labels are visible from the card's expired and default flags and whether its type
 * resolves to the unknown type.
 */
package uk.co.brilevia.costa.costa.features.home.settings.changepayment

import analytics.Analytics2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import carddiff.CardDiffCallback
import app.ui.binding3.CardBinding
import app.card.Card2 as Card
import paymentcard.PaymentCardUtils
import app.resources6.ResourceIdsSecondary
import javax.inject.Inject

class PaymentCardAdapter @Inject constructor(
    private val paymentCardUtils: PaymentCardUtils,
    private val uxAnalytics: Analytics2
) :
    ListAdapter<Card, PaymentCardAdapter.CardViewHolder>(CardDiffCallback) {

    private var listener: CardActionListener? = null

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Each payload is cast to Card and bound in order, so the last payload wins, and a payload
     * that is not a Card throws ClassCastException; with no payloads the base class runs the full
     * two-argument bind.
     */
    override fun onBindViewHolder(holder: CardViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                holder.bind(it as Card)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val cardBinding =
            CardBinding.inflate(inflater, parent, false)
        // The listener is passed by value, so this holder keeps whatever listener was set at this
        // moment.
        return CardViewHolder(cardBinding, uxAnalytics, paymentCardUtils, listener)
    }

    fun setCardActionListener(listener: CardActionListener?) {
        this.listener = listener
    }

    interface CardActionListener {
        fun onDeleteCard(card: Card)
        fun onSetDefaultCard(card: Card)
    }

    class CardViewHolder(
        private val binding: CardBinding,
        uxAnalytics: Analytics2,
        private val paymentCardUtils: PaymentCardUtils,
        private val listener: CardActionListener?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The title view holds the card number text, so it is handed to occludeViews once per
         * holder instead of on every bind.
         */
        init {
            uxAnalytics.occludeViews(
                binding.titleText
            )
        }

        private fun onDeleteClick(card: Card, @Suppress("UNUSED_PARAMETER") view: View) =
            listener?.onDeleteCard(card)

        private fun onDefaultClick(card: Card, @Suppress("UNUSED_PARAMETER") view: View) =
            listener?.onSetDefaultCard(card)

        fun bind(card: Card) {
            // The card type string resource is also the test for unknown cards, so the check
            // depends on getCardTypeStringRes returning exactly unknownCardType.
            val cardTypeRes = paymentCardUtils.getCardTypeStringRes(card)
            // Unknown card types show only the type name and cannot be deleted
            val isUnknown = cardTypeRes == ResourceIdsSecondary.unknownCardType
            val context = binding.root.context
            val cardType = context.getString(cardTypeRes)
            val cardDetailText =
                if (isUnknown) {
                    cardType
                } else {
                    context.getString(
                        ResourceIdsSecondary.cardNumberFormat,
                        card.cardNumber,
                        cardType
                    )
                }
            binding.run {
                titleText.text = cardDetailText
                subtitleText.visibility = if (card.isExpired) View.VISIBLE else View.GONE
                // Example: an active default card hides primaryButton and shows detailText; an
                // expired default card hides both and shows subtitleText; an active non-default
                // card shows primaryButton and hides detailText.
                primaryButton.visibility =
                    if (card.isDefault || card.isExpired) View.GONE else View.VISIBLE
                detailText.visibility = if (!card.isDefault || card.isExpired) View.GONE else View.VISIBLE
                iconView.setImageResource(paymentCardUtils.getCardDrawableRes(card))
                secondaryButton.visibility = if (isUnknown) View.GONE else View.VISIBLE
                // Click listeners are set again on every bind, so a recycled holder reports the
                // card it now shows and not an earlier one.
                secondaryButton.setOnClickListener { onDeleteClick(card, it) }
                primaryButton.setOnClickListener { onDefaultClick(card, it) }
            }
        }
    }
}
