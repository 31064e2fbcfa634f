/*
 * Binds a view tree that the caller must supply, since there is no inflate method. The tree holds
 * a divider, an icon, title and subtitle texts and a progress button under a ConstraintLayout
 * root. bind checks each child by id in order and constructs the binding only when all are
 * present. Otherwise it throws with the resource name of the first one missing.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.renmerex.uimodule.widget.ProgressButton;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ImageProgressBinding {
  private final ConstraintLayout rootView;

  public final View dividerView;

  /**
   * Same object as the root: bind fills it from rootView rather than from a lookup.
   */
  public final ConstraintLayout contentLayout;

  public final AppCompatImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ProgressButton progressButton;

  private ImageProgressBinding(ConstraintLayout rootView, View dividerView,
      ConstraintLayout contentLayout, AppCompatImageView iconImage, TextView titleText,
      TextView subtitleText, ProgressButton progressButton) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressButton = progressButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageProgressBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.imageDividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // No lookup here, so this step never triggers a break. It casts the root, which throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.iconImage;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.progressButton;
      ProgressButton progressButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      return new ImageProgressBinding((ConstraintLayout) rootView, dividerView, contentLayout,
          iconImage, titleText, subtitleText, progressButton);
    }
    // Example: if every view up to the subtitle is present but the progress button is not, id
    // holds ViewIds.progressButton, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
