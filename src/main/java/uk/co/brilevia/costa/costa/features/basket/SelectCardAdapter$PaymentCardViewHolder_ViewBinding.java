/*
 * Binds a payment card row's view holder to its layout. It looks up the card type icon, the number
 * label, the expiry label and the card container by id and stores each in the holder's fields. It
 * then puts a debounced click listener on the container that calls the holder's onCardClick. A
 * missing id makes the lookup throw.
 */
package uk.co.brilevia.costa.costa.features.basket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.brilevia.costa.costa.R;

public class SelectCardAdapter$PaymentCardViewHolder_ViewBinding implements Unbinder {
  public SelectCardAdapter$PaymentCardViewHolder_ViewBinding(final SelectCardAdapter.PaymentCardViewHolder target, View view) {
    target.cardTypeImageView = Utils.findRequiredViewAsType(view, R.id.cardTypeImageView, "field 'cardTypeImageView'", ImageView.class);
    target.cardNumberTextView = Utils.findRequiredViewAsType(view, R.id.cardNumberTextView, "field 'cardNumberTextView'", TextView.class);
    target.cardExpiredTextView = Utils.findRequiredViewAsType(view, R.id.cardExpiredTextView, "field 'cardExpiredTextView'", TextView.class);
    // The container lookup replaces the view parameter, so the listener below goes on the
    // container and not on the row root passed in.
    view = Utils.findRequiredView(view, R.id.selectCardCardView, "field 'selectCardCardView' and method 'onCardClick'");
    target.selectCardCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCardClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
