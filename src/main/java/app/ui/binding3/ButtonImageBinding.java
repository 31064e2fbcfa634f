/*
 * Wraps one inflated layout holding a title button, an icon image, a title text and an included
 * footer, so callers reach these views through final fields instead of repeated lookups. inflate
 * builds the view tree from ResourceIdsPrimary.layout_button_image and hands its root to bind.
 * bind finds each child by id, wraps the footer view in a FooterBinding, and then either returns a
 * complete instance or throws.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.sections.FooterBinding;
import uk.co.renmerex.uimodule.widget.CostaButton;
import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ButtonImageBinding {
  private final ConstraintLayout rootView;

  public final CostaButton buttonTitle;

  public final ImageView imageSystemIcon;

  public final TextView textViewTitle;

  public final FooterBinding footerBinding;

  private ButtonImageBinding(ConstraintLayout rootView, CostaButton buttonTitle,
      ImageView imageSystemIcon, TextView textViewTitle, FooterBinding footerBinding) {
    this.rootView = rootView;
    this.buttonTitle = buttonTitle;
    this.imageSystemIcon = imageSystemIcon;
    this.textViewTitle = textViewTitle;
    this.footerBinding = footerBinding;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ButtonImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned view is the layout
    // root rather than the parent, and bind needs that root. Attaching is done by hand afterwards,
    // so passing true with a null parent throws from addView.
    View root = inflater.inflate(ResourceIdsPrimary.layout_button_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonImageBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.imageButtonTitle;
      CostaButton buttonTitle = (CostaButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = ViewIds.buttonImageIcon;
      ImageView imageSystemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSystemIcon == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = ViewIds.buttonImageFooter;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      FooterBinding binding_footerBinding = FooterBinding.bind(footerBinding);

      return new ButtonImageBinding((ConstraintLayout) rootView, buttonTitle, imageSystemIcon,
          textViewTitle, binding_footerBinding);
    }
    // Reached only by a break. Example: with the button present but the icon absent, id still
    // holds ViewIds.buttonImageIcon here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
