/*
 * Binds a ConstraintLayout that is already inflated and holds a title, an icon, a body text and
 * two buttons; CarouselBinding uses it for its header. bind looks up each child by id and either
 * returns the binding or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.brilevia.costa.costa.common.android.widget.CostaButton;
import bindingresources.BindingIds;
import androidx.viewbinding.ViewBindings;

public final class ButtonPanelBinding {
  private final ConstraintLayout rootView;

  public final TextView titleText;

  public final CostaButton primaryButton;

  public final AppCompatImageView iconImage;

  public final CostaButton secondaryButton;

  public final AppCompatTextView bodyText;

  private ButtonPanelBinding(ConstraintLayout rootView, TextView titleText,
      CostaButton primaryButton, AppCompatImageView iconImage,
      CostaButton secondaryButton, AppCompatTextView bodyText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.iconImage = iconImage;
    this.secondaryButton = secondaryButton;
    this.bodyText = bodyText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ButtonPanelBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = BindingIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // primaryButton and secondaryButton use the same ids as ActionPanelBinding, and as
      // buttonFour and buttonFive in ButtonGridBinding.
      id = BindingIds.primaryButton;
      CostaButton primaryButton = (CostaButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = BindingIds.iconImage;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = BindingIds.secondaryButton;
      CostaButton secondaryButton = (CostaButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // bodyText is found by the subtitleText id, so the field name and the id name differ. The
      // view must be an AppCompatTextView, or the cast throws ClassCastException.
      id = BindingIds.subtitleText;
      AppCompatTextView bodyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root itself is cast to ConstraintLayout.
      return new ButtonPanelBinding((ConstraintLayout) rootView, titleText, primaryButton,
          iconImage, secondaryButton, bodyText);
    }
    // The exception names the missing view's resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
