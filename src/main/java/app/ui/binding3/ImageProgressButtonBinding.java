/*
 * Wraps a caller-supplied view with an icon and a progress button under a ConstraintLayout root.
 * bind is the only way to build it; it either finds both children or throws.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.renmerex.uimodule.widget.ProgressButton;
import app.resources6.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ImageProgressButtonBinding {
  private final ConstraintLayout rootView;

  public final ImageView iconImage;

  public final ProgressButton progressButton;

  private ImageProgressButtonBinding(ConstraintLayout rootView, ImageView iconImage,
      ProgressButton progressButton) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.progressButton = progressButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageProgressButtonBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The icon is checked first, so when both children are absent, only ViewIds.iconImage appears
    // in the message.
    missingId: {
      id = ViewIds.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.imageProgressButton;
      ProgressButton progressButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before a wrong root
      // type would throw ClassCastException.
      return new ImageProgressButtonBinding((ConstraintLayout) rootView, iconImage, progressButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
