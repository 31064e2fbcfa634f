/*
 * Wraps the payment card layout, whose root is a CardView, in an object with final references to
 * its two buttons, three text views and icon. inflate builds the tree and delegates to bind, which
 * resolves the six children in a fixed order and constructs the binding only when all of them are
 * present. The first lookup that fails stops the chain, and its id is reported in the exception.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView iconView;

  private CardBinding(@NonNull CardView rootView, @NonNull AppCompatButton primaryButton,
      @NonNull TextView titleText, @NonNull AppCompatButton secondaryButton,
      @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.iconView = iconView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root the parent's layout parameters
    // while keeping the inflated root as the returned view. The manual addView below means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(ResourceIdsPrimary.view_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // The first missing required child view ends in an exception naming its resource id.
    int id;
    // Each step stores the id before the lookup, so after a break id is the one that failed. For
    // example, if both buttons and the title are found but card_subtitle_text is not, the message
    // names card_subtitle_text, and the detail text and icon are never looked up.
    missingId: {
      id = ViewIds.card_primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.card_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.card_secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.card_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.card_detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.card_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new CardBinding((CardView) rootView, primaryButton, titleText, secondaryButton,
          subtitleText, detailText, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
