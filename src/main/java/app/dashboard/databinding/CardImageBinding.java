/*
 * Wraps an inflated image card, holding its root card and the one required image child found by
 * id. inflate always inflates detached and then calls bind, which throws a NullPointerException
 * naming the id when the image is absent.
 */
package app.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import dashboard.R;
import androidx.viewbinding.ViewBindings;

public final class CardImageBinding {
  private final CardView rootView;

  public final ImageView imageView;

  private CardImageBinding(CardView rootView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static CardImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the card itself rather than the parent, so bind
    // receives the card. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardImageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new CardImageBinding((CardView) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
