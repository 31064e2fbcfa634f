/*
 * Binds a ConstraintLayout that is already inflated and holds a title, a subtitle and five
 * buttons. There is no inflate here, so callers pass a view they already have, such as the footer
 * CarouselBinding finds. bind looks up each child by id and throws, naming the first missing id,
 * if any is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.brilevia.costa.costa.common.android.widget.CostaButton;
import bindingresources.BindingIds;
import androidx.viewbinding.ViewBindings;

public final class ButtonGridBinding {
  private final ConstraintLayout rootView;

  public final TextView titleText;

  public final CostaButton buttonOne;

  public final CostaButton buttonTwo;

  public final CostaButton buttonThree;

  public final TextView subtitleText;

  public final CostaButton buttonFour;

  public final CostaButton buttonFive;

  private ButtonGridBinding(ConstraintLayout rootView, TextView titleText,
      CostaButton buttonOne, CostaButton buttonTwo,
      CostaButton buttonThree, TextView subtitleText,
      CostaButton buttonFour, CostaButton buttonFive) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.subtitleText = subtitleText;
    this.buttonFour = buttonFour;
    this.buttonFive = buttonFive;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ButtonGridBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Lookups run in field order, so when two views are missing only the earlier one, for example
    // titleText before buttonOne, is reported.
    missingId: {
      id = BindingIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = BindingIds.buttonOne;
      CostaButton buttonOne = (CostaButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = BindingIds.buttonTwo;
      CostaButton buttonTwo = (CostaButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = BindingIds.buttonThree;
      CostaButton buttonThree = (CostaButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      // The subtitle is found by gridSubtitleText, not by the subtitleText id the panel bindings
      // use.
      id = BindingIds.gridSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // buttonFour and buttonFive are found by the shared primaryButton and secondaryButton ids,
      // the same ids ActionPanelBinding and ButtonPanelBinding use for their buttons.
      id = BindingIds.primaryButton;
      CostaButton buttonFour = (CostaButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonFour == null) {
        break missingId;
      }

      id = BindingIds.secondaryButton;
      CostaButton buttonFive = (CostaButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonFive == null) {
        break missingId;
      }

      return new ButtonGridBinding((ConstraintLayout) rootView, titleText, buttonOne, buttonTwo,
          buttonThree, subtitleText, buttonFour, buttonFive);
    }
    // The NullPointerException message carries the missing view's resource name from the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
