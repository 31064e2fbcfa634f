/*
 * Shows selectable payment cards in a RecyclerView and exposes taps as a stream of Card values.
 * The adapter owns one PublishSubject and hands it to every view holder it creates. Each holder
 * pushes its current card into the subject on click, and getCardClicks returns the same subject as
 * an Observable. updateItems diffs the old and new lists before swapping them, so the RecyclerView
 * gets item-level change events instead of a full refresh. Expired cards are drawn dimmed and
 * disabled, and they never show as selected.
 */
package uk.co.brilevia.costa.costa.features.basket;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import platform.mobile.core.lib.kit.analytics.ux.UxAnalytics;

import uk.co.brilevia.costa.costa.R;
import uk.co.brilevia.costa.costa.common.utils.CardResourceMapper;
import uk.co.brilevia.costa.costa.data.payment.api.model.Card;

public class SelectCardAdapter extends RecyclerView.Adapter<SelectCardAdapter.PaymentCardViewHolder> {

    /**
     * Starts empty, so getItemCount is zero and the first updateItems diff compares against an
     * empty list.
     */
    private List<SelectableCardItem> items = Collections.emptyList();
    /**
     * A PublishSubject passes on only the clicks made after a subscriber attaches; earlier taps
     * are not replayed.
     */
    private final io.reactivex.subjects.Subject<Card> cardClicks = io.reactivex.subjects.PublishSubject.create();
    private final CardResourceMapper cardResources;
    private final UxAnalytics viewTracker;

    SelectCardAdapter(CardResourceMapper cardResources, UxAnalytics viewTracker) {
        this.cardResources = cardResources;
        this.viewTracker = viewTracker;
    }

    @Override
    public PaymentCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View parentView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_card_item_layout, parent, false);
        return new PaymentCardViewHolder(cardClicks, parentView, cardResources);
    }


    @Override
    public void onBindViewHolder(PaymentCardViewHolder holder, int position) {
        holder.bind(items.get(position));
        // trackView is called on every bind, including rebinds of recycled holders.
        viewTracker.trackView(holder.cardNumberTextView);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public Observable<Card> getCardClicks() {
        return cardClicks;
    }

    public void updateItems(List<SelectableCardItem> newItems) {
        // The diff must be computed while items still holds the old list; computing it after the
        // swap would compare the new list with itself. The copy stops later changes to the
        // caller's list from getting out of step with the dispatched updates.
        final DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new SelectCardDiffCallback(items, newItems));
        items = new ArrayList<>(newItems);
        diff.dispatchUpdatesTo(this);
    }


    static class PaymentCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardTypeImageView)
        ImageView cardTypeImageView;
        @BindView(R.id.cardNumberTextView)
        TextView cardNumberTextView;
        @BindView(R.id.cardExpiredTextView)
        TextView cardExpiredTextView;
        @BindView(R.id.selectCardCardView)
        View selectCardCardView;
        private SelectableCardItem card;

        private final Observer<Card> cardClicks;
        private final CardResourceMapper cardResources;


        PaymentCardViewHolder(
                Observer<Card> cardClicks,
                View itemView,
                CardResourceMapper cardResources) {
            super(itemView);
            this.cardClicks = cardClicks;
            this.cardResources = cardResources;
            ButterKnife.bind(this, itemView);
        }

        public void bind(SelectableCardItem card) {
            // Kept so that onCardClick can report the card this holder last displayed.
            this.card = card;
            boolean expired = card.getCard().isExpired();
            Resources res = itemView.getResources();
            String cardTypeName = res.getString(cardResources.getNameRes(card.getCard()));
            String numberLabel = res.getString(
                    R.string.change_payment_card_item_number,
                    card.getCard().getLastDigits(),
                    cardTypeName
            );
            cardNumberTextView.setText(numberLabel);
            // For an expired card the expiry label is shown, the container and number label are
            // disabled and the icon is drawn at half alpha. Selection is suppressed even if the
            // item is marked selected, because selected is card.isSelected() && !expired.
            cardExpiredTextView.setVisibility(expired ? View.VISIBLE : View.GONE);
            cardTypeImageView.setImageResource(cardResources.getIconRes(card.getCard()));
            selectCardCardView.setSelected(card.isSelected() && !expired);
            selectCardCardView.setEnabled(!expired);
            cardNumberTextView.setEnabled(!expired);
            cardTypeImageView.setAlpha(expired ? 0.5f : 1f);
        }

        @OnClick(R.id.selectCardCardView)
        void onCardClick() {
            // card is set in bind, so a tap on a recycled holder reports the card it currently
            // shows.
            cardClicks.onNext(card.getCard());
        }


    }
}
