/*
 * View binding for the buttonGuideline layout. inflate creates the layout and can attach it to a
 * parent, then bind looks up the action button, title, icon, subtitle and guideline by id under
 * the root and stores them in final public fields. The root must be a ConstraintLayout and every
 * listed child must exist, or bind throws before any binding object is built.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import uk.co.brilevia.costa.costa.common.android.widget.CostaButton;

import app.resources6.ResourceIdsPrimary;
import app.resources6.ViewIds;

public final class ButtonGuidelineBinding {
  private final ConstraintLayout rootView;

  public final CostaButton actionButton;

  public final TextView titleText;

  public final ImageView iconView;

  public final TextView subtitleText;

  public final Guideline guideline;

  private ButtonGuidelineBinding(ConstraintLayout rootView,
      CostaButton actionButton, TextView titleText, ImageView iconView,
      TextView subtitleText, Guideline guideline) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.guideline = guideline;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ButtonGuidelineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout parameters.
    // Attaching happens next, and parent must be non-null when attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(ResourceIdsPrimary.buttonGuideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonGuidelineBinding bind(View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    // The lookups run in a fixed order, so when several views are missing only the first one in
    // this sequence, starting with the action button, is reported.
    missingId: {
      id = ViewIds.guidelineActionButton;
      CostaButton actionButton = (CostaButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.guidelineTitle;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.guidelineIcon;
      ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.guidelineSubtitle;
      TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ButtonGuidelineBinding((ConstraintLayout) rootView, actionButton, titleText,
          iconView, subtitleText, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
