/*
 * Shows selectable payment cards in a RecyclerView and reports taps as a stream of cards.
 * updateCards diffs the new list against the current one, stores a copy and dispatches the
 * changes, and onBindViewHolder passes each item to a holder that renders it. Every holder shares
 * the adapter's one subject, so cardSelections emits the card of whichever row was tapped.
 */
package checkout

import analytics.Analytics2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.card.Card2
import app.ui.binding3.CardBinding2
import paymentcard.PaymentCardUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import ui.R
import uk.co.brilevia.costa.costa.features.basket.SelectableCardItem

class SelectCardAdapter(private val paymentCardUtils: PaymentCardUtils, private val uxAnalytics: Analytics2) : RecyclerView.Adapter<SelectCardAdapter.CardViewHolder>() {

    /**
     * Replaced only by updateCards; it starts empty, so getItemCount is zero until the first
     * update.
     */
    private var cards: List<SelectableCardItem> = emptyList()
    /**
     * A PublishSubject emits only to subscribers present at the moment of a tap; earlier taps are
     * not replayed.
     */
    private val selectCardSubject: Subject<Card2> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val cardViewBinding = CardBinding2.inflate(layoutInflater, parent, false)
        return CardViewHolder(selectCardSubject, cardViewBinding, paymentCardUtils)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(cards[position], uxAnalytics)
    }

    fun cardSelections(): Observable<Card2> = selectCardSubject

    override fun getItemCount(): Int = cards.size

    /**
     * A null list throws at the !! before the stored cards change. The diff is computed against
     * the old list before the field is replaced, and only then dispatched.
     */
    fun updateCards(newCards: List<SelectableCardItem>?) {
        val result = DiffUtil.calculateDiff(SelectCardDiffCallback(cards, newCards!!))
        this.cards = ArrayList(newCards)
        result.dispatchUpdatesTo(this)
    }

    companion object

    class CardViewHolder(private val selectCard: Observer<Card2>,
                         private val itemBinding: CardBinding2,
                         private val paymentCardUtils: PaymentCardUtils) : RecyclerView.ViewHolder(itemBinding.root) {

        private var boundItem: SelectableCardItem? = null

        fun bind(selectableCardItem: SelectableCardItem, uxAnalytics: Analytics2) {
            uxAnalytics.occludeViews(itemBinding.subtitleText)
            boundItem = selectableCardItem
            val isExpired = selectableCardItem.card.isExpired
            val resources = itemView.resources
            val labelId = paymentCardUtils.getCardTypeStringRes(selectableCardItem.card)
            var title = resources.getString(labelId)
            // With a non-empty number, the type label is wrapped by the last-four format string,
            // which takes the number first and the label second.
            if (selectableCardItem.card.cardNumber.isNotEmpty()) {
                title = resources.getString(R.string.payment_subtitle_with_last_four, selectableCardItem.card.cardNumber, title)
            }
            itemBinding.subtitleText.text = title
            itemBinding.titleText.visibility = if (isExpired) View.VISIBLE else View.GONE
            itemBinding.icon.setImageResource(paymentCardUtils.getCardDrawableRes(selectableCardItem.card))
            // An expired card is never shown as selected, even when its item is marked selected,
            // and it is disabled with its icon at half opacity.
            itemBinding.cardLayout.isSelected = selectableCardItem.isSelected && !isExpired
            itemBinding.cardLayout.isEnabled = !isExpired
            itemBinding.subtitleText.isEnabled = !isExpired
            itemBinding.icon.alpha = if (isExpired) 0.5f else 1F
            // The listener captures this item, so rebinding a recycled holder replaces it with the
            // new row's card.
            itemBinding.cardLayout.setOnClickListener { view -> onSelectClicked(selectableCardItem, view) }
        }

        private fun onSelectClicked(selectableCardItem: SelectableCardItem, view: View) {
            selectCard.onNext(selectableCardItem.card)
        }
    }


}
